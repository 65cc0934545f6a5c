/*
 * Declares the order operations that both the in-memory cache and the remote repository implement,
 * so OrderRepository can hold either behind one type and combine them. All calls except saveOrder
 * and deleteOrder return an RxJava 1 Observable. Those two are synchronous and change stored state
 * directly. Operations keyed by ServiceType take the service type alongside the order id.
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

import rx.Observable;

import java.util.HashMap;
import java.util.List;

public interface OrderDataSource {
    Observable<CommentEntity> loadComments(String orderId);
    Observable<WaitEntity> getWaitInfo(String orderId);
    Observable<DriverDetailEntity> getDriverDetail(String orderId);
    Observable<CancelEntity> getCancelInfo(String orderId);
    Observable<OrderEntity> createOrder(OrderParam param);
    Observable<String> submitOrder(String couponUuid, String phone, String code, int payType);
    Observable<RouteEntity> getRoute(int interval);
    Observable<List<OrderEvaluationEntity>> getEvaluations(String orderId, int page);
    Observable<String> requestPayment(String orderId, String couponId);
    Observable<String> rateOrder(String orderId, String content);
    Observable<String> getShareToken(String orderId, String type);
    Observable<CostEntity> getCost(String orderId, String couponId);
    Observable<List<CarTypeEntity>> getCarTypes(ServiceType type);
    Observable<OrderEntity> getOrder(ServiceType type, String orderId);
    Observable<CostEntity> getCostEstimate(ServiceType type, String orderId);
    Observable<WaitEntity> getWaitDetail(ServiceType type, String orderId);
    Observable<String> getAddressByLocation(String cityCode, double lng, double lat);
    /**
     * Parameters travel as an untyped map, so key names and value types are agreed between caller
     * and implementation, not by this signature.
     */
    Observable<CostEntity> calculateCost(ServiceType type, HashMap<String, Object> params);
    /**
     * OrderRepository concatenates this call from two implementations, so the first
     * implementation's Observable has to complete before the second one is reached.
     */
    Observable<OrderEntity> fetchOrder(ServiceType type, String orderId);
    /**
     * Synchronous write. OrderRepository passes each remotely fetched order to the memory source
     * through this method.
     */
    void saveOrder(OrderEntity orderEntity);
    Observable<String> submitFeedback(String feedback, int type, String imageUrls, String orderId);
    Observable<List<ResourcesEntity>> getResources(ServiceType serviceType, String type, String cityCode);
    /**
     * Takes no arguments. OrderRepository returns an empty Observable when no passenger is logged
     * in, so subscribers can see completion without any item.
     */
    Observable<HomeOrderEntity> getHomeOrder();
    Observable<String> getShareUrl(String orderId, String type);
    /**
     * Synchronous removal by order id that returns nothing, so callers get no signal whether an
     * entry existed.
     */
    void deleteOrder(String orderId);
    Observable<WechatEntity> getWechatPayParams(String orderId, String tradeType);
    Observable<String> getPayStatus(String orderId, String couponUuid);
}
