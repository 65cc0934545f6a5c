/*
 * Combines an in-memory order cache and a remote order source behind the OrderDataSource
 * interface, plus a session repository that gates one call. Most operations pass straight through
 * to the remote source. fetchOrder is the only read that consults the cache: it tries the cache
 * before the remote source and stores remote results into it. deleteOrder touches only the cache,
 * and getHomeOrder checks login first. The fields are typed as the interface, while the
 * constructor asks for the concrete classes, which fixes which implementations the injector
 * supplies.
 */
package com.zenmevex.passenger.order;

import com.zenmevex.passenger.data.entity.CancelEntity;
import com.zenmevex.passenger.data.entity.CarTypeEntity;
import com.zenmevex.passenger.data.entity.CommentEntity;
import com.zenmevex.passenger.data.entity.CostEntity;
import com.zenmevex.passenger.data.entity.DriverDetailEntity;
import com.zenmevex.passenger.data.entity.HomeOrderEntity;
import com.zenmevex.passenger.data.entity.OrderEntity;
import com.zenmevex.passenger.data.entity.OrderEvaluationEntity;
import com.zenmevex.passenger.data.entity.ResourcesEntity;
import com.zenmevex.passenger.data.entity.RouteEntity;
import com.zenmevex.passenger.data.entity.WaitEntity;
import com.zenmevex.passenger.data.entity.WechatEntity;
import com.zenmevex.passenger.data.params.OrderParam;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.order.memory.MemoryOrderDataSource;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.repository.order.impl.OrderRepositoryImpl;

import rx.Observable;

import java.util.HashMap;
import java.util.List;

public class OrderRepository implements OrderDataSource {
    private final OrderDataSource localSource;
    private final OrderDataSource remoteSource;
    /**
     * Used only by getHomeOrder to decide whether the remote source is called at all.
     */
    private final PassengerRepository session;

    public OrderRepository(MemoryOrderDataSource localSource, OrderRepositoryImpl remoteSource,
                           PassengerRepository session) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.session = session;
    }

    /**
     * The pass-through methods return the remote Observable as is, so threading, retries and
     * errors are whatever the remote source produces.
     */
    @Override public Observable<CommentEntity> loadComments(String type) {
        return remoteSource.loadComments(type);
    }

    @Override public Observable<WaitEntity> getWaitInfo(String orderId) {
        return remoteSource.getWaitInfo(orderId);
    }

    @Override
    public Observable<DriverDetailEntity> getDriverDetail(String orderId) {
        return remoteSource.getDriverDetail(orderId);
    }

    @Override
    public Observable<CancelEntity> getCancelInfo(String orderId) {
        return remoteSource.getCancelInfo(orderId);
    }

    /**
     * The created order is not put into the cache, so the first fetchOrder for it goes to the
     * remote source.
     */
    @Override public Observable<OrderEntity> createOrder(OrderParam param) {
        return remoteSource.createOrder(param);
    }

    @Override
    public Observable<String> submitOrder(String couponUuid, String phone, String code, int payType) {
        return remoteSource.submitOrder(couponUuid, phone, code, payType);
    }

    @Override public Observable<RouteEntity> getRoute(int orderId) {
        return remoteSource.getRoute(orderId);
    }

    @Override
    public Observable<List<OrderEvaluationEntity>> getEvaluations(String orderId, int page) {
        return remoteSource.getEvaluations(orderId, page);
    }

    @Override public Observable<String> requestPayment(String type, String orderId) {
        return remoteSource.requestPayment(type, orderId);
    }

    @Override public Observable<String> rateOrder(String orderId, String content) {
        return remoteSource.rateOrder(orderId, content);
    }

    @Override
    public Observable<String> getShareToken(String type, String shareUrl) {
        return remoteSource.getShareToken(type, shareUrl);
    }

    @Override
    public Observable<CostEntity> getCost(String orderId, String couponId) {
        return remoteSource.getCost(orderId, couponId);
    }

    @Override public Observable<List<CarTypeEntity>> getCarTypes(ServiceType type) {
        return remoteSource.getCarTypes(type);
    }

    @Override
    public Observable<OrderEntity> getOrder(ServiceType type, String orderId) {
        return remoteSource.getOrder(type, orderId);
    }

    @Override
    public Observable<CostEntity> getCostEstimate(ServiceType type, String orderId) {
        return remoteSource.getCostEstimate(type, orderId);
    }

    @Override
    public Observable<WaitEntity> getWaitDetail(ServiceType type, String orderId) {
        return remoteSource.getWaitDetail(type, orderId);
    }

    @Override
    public Observable<String> getAddressByLocation(String cityCode, double lng, double lat) {
        return remoteSource.getAddressByLocation(cityCode, lng, lat);
    }

    @Override public Observable<CostEntity> calculateCost(ServiceType type, HashMap<String, Object> params) {
        return remoteSource.calculateCost(type, params);
    }

    /**
     * Example: when the order is cached, concat emits the cached entity, takeFirst accepts it and
     * unsubscribes, and the remote Observable is never subscribed. When it is not cached, the
     * memory source completes empty, and the remote result is saved under its uuid and then
     * emitted. If neither source emits a non-null entity, the result completes with no item. An
     * error from the remote source reaches the subscriber.
     */
    @Override
    public Observable<OrderEntity> fetchOrder(ServiceType type, String orderId) {
        // cached order first, then the remote one (which is cached on arrival); first non-null wins
        return Observable
            .concat(
                localSource.fetchOrder(type, orderId),
                remoteSource.fetchOrder(type, orderId)
                    .doOnNext(localSource::saveOrder)
            )
            .takeFirst(orderEntity -> orderEntity != null);
    }

    @Override public void saveOrder(OrderEntity entity) {
    }

    @Override
    public Observable<String> submitFeedback(String feedback, int type, String imageUrls, String orderId) {
        return remoteSource.submitFeedback(feedback, type, imageUrls, orderId);
    }

    @Override
    public Observable<List<ResourcesEntity>> getResources(ServiceType serviceType, String type, String cityCode) {
        return remoteSource.getResources(serviceType, type, cityCode);
    }

    /**
     * When logged out, returns an Observable that completes immediately with no item and no error,
     * and the remote source is not called.
     */
    @Override
    public Observable<HomeOrderEntity> getHomeOrder() {
        if(!session.isLoggedIn()) {
            return Observable.empty();
        }
        return remoteSource.getHomeOrder();
    }

    @Override
    public Observable<String> getShareUrl(String orderId, String type) {
        return remoteSource.getShareUrl(orderId, type);
    }

    /**
     * Removes only the cached copy and sends nothing to the remote source, so a later fetchOrder
     * for the same id goes back to the remote source.
     */
    @Override
    public void deleteOrder(String orderId) {
        localSource.deleteOrder(orderId);
    }

    @Override
    public Observable<WechatEntity> getWechatPayParams(String orderId, String tradeType) {
        return remoteSource.getWechatPayParams(orderId, tradeType);
    }

    @Override
    public Observable<String> getPayStatus(String orderId, String couponUuid) {
        return remoteSource.getPayStatus(orderId, couponUuid);
    }
}
