/*
 * Holds orders in a HashMap keyed by uuid for the lifetime of the instance and exposes them
 * through the OrderDataSource interface. Only fetchOrder, saveOrder and deleteOrder work with the
 * map. OrderRepository reads through fetchOrder, fills the map by passing remote results to
 * saveOrder, and clears entries through deleteOrder. The constructor is package-private, so
 * instances come from MemoryOrderDataSourceFactory or other code in this package.
 */
package com.zenmevex.passenger.order.memory;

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
import com.zenmevex.passenger.order.OrderDataSource;

import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemoryOrderDataSource implements OrderDataSource {
    /**
     * Holds one entry per uuid, so saving again with the same uuid replaces the earlier entity.
     * Entries stay until deleteOrder removes them.
     */
    private Map<String, OrderEntity> orders = new HashMap<>();

    MemoryOrderDataSource() {
    }

    @Override
    public Observable<CommentEntity> loadComments(String type) {
        return null;
    }

    @Override
    public Observable<WaitEntity> getWaitInfo(String orderUuid) {
        return null;
    }

    @Override
    public Observable<DriverDetailEntity> getDriverDetail(String orderId) {
        return null;
    }

    @Override
    public Observable<CancelEntity> getCancelInfo(String orderId) {
        return null;
    }

    @Override
    public Observable<OrderEntity> createOrder(OrderParam param) {
        return null;
    }

    @Override
    public Observable<String> submitOrder(String couponUuid, String phone, String code, int payType) {
        return null;
    }

    @Override
    public Observable<RouteEntity> getRoute(int orderId) {
        return null;
    }

    @Override
    public Observable<List<OrderEvaluationEntity>> getEvaluations(String orderId, int page) {
        return null;
    }

    @Override
    public Observable<String> requestPayment(String type, String orderId) {
        return null;
    }

    @Override
    public Observable<String> rateOrder(String orderId, String content) {
        return null;
    }

    @Override
    public Observable<String> getShareToken(String type, String orderId) {
        return null;
    }

    @Override
    public Observable<CostEntity> getCost(String orderId, String couponId) {
        return null;
    }

    @Override
    public Observable<List<CarTypeEntity>> getCarTypes(ServiceType type) {
        return null;
    }

    @Override
    public Observable<OrderEntity> getOrder(ServiceType type, String orderId) {
        return null;
    }

    @Override
    public Observable<CostEntity> getCostEstimate(ServiceType type, String orderId) {
        return null;
    }

    @Override
    public Observable<WaitEntity> getWaitDetail(ServiceType type, String orderId) {
        return null;
    }

    @Override
    public Observable<String> getAddressByLocation(String cityCode, double lng, double lat) {
        return null;
    }

    @Override public Observable<CostEntity> calculateCost(ServiceType type, HashMap<String, Object> params) {
        return null;
    }

    /**
     * Emits the stored entity and completes, or completes with no item when the uuid is absent.
     * That empty case is what lets OrderRepository's concat move on to the remote source. The
     * lookup runs when fetchOrder is called, not on subscription. type is ignored, so the same
     * uuid under two service types maps to one entry. Example: after saving an entity whose uuid
     * is "a1", fetchOrder(anyType, "a1") emits it, while "b2" completes empty.
     */
    @Override
    public Observable<OrderEntity> fetchOrder(ServiceType type, String uuid) {
        return !orders.containsKey(uuid) ? Observable.empty() : Observable.just(orders.get(uuid));
    }

    /**
     * Keys by entity.getUuid(), so a null entity throws NullPointerException. The map holds the
     * same object reference, so later changes to that entity show up in cached reads.
     */
    @Override public void saveOrder(OrderEntity entity) {
        orders.put(entity.getUuid(), entity);
    }

    @Override
    public Observable<String> submitFeedback(String feedback, int type, String imageUrls, String orderId) {
        return null;
    }

    @Override
    public Observable<List<ResourcesEntity>> getResources(ServiceType serviceType, String type, String cityCode) {
        return null;
    }

    @Override
    public Observable<HomeOrderEntity> getHomeOrder() {
        return null;
    }

    @Override
    public Observable<String> getShareUrl(String orderId, String type) {
        return null;
    }

    @Override
    public void deleteOrder(String orderId) {
        // Removing an id that is not stored does nothing. The id has to match the uuid key that
        // saveOrder used.
        orders.remove(orderId);
    }

    @Override
    public Observable<WechatEntity> getWechatPayParams(String orderId, String tradeType) {
        return null;
    }

    @Override
    public Observable<String> getPayStatus(String orderId, String couponUuid) {
        return null;
    }
}
