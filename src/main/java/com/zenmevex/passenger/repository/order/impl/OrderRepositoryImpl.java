/*
 * Implements OrderDataSource by forwarding each call to one of five API clients. Calls that depend
 * on the kind of service branch on ServiceType: SPECIAL goes to SpecialOrderApi, EXPRESS goes to
 * ExpressApi, and any other value returns an Observable that completes without emitting.
 * fetchOrder also keeps a short-lived record of the last order lookup in three fields, updated
 * under the instance lock. The remaining methods pass their arguments straight to a single API
 * call and return its Observable.
 */
package com.zenmevex.passenger.repository.order.impl;

import com.zenmevex.passenger.api.ExpressApi;
import com.zenmevex.passenger.api.OrderApi;
import com.zenmevex.passenger.api.OrderApi2;
import com.zenmevex.passenger.api.PassengerApi;
import com.zenmevex.passenger.api.SpecialOrderApi;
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

public class OrderRepositoryImpl implements OrderDataSource {

    private final PassengerApi userApi;
    private final OrderApi orderApi;
    private final SpecialOrderApi carApi;
    private final ExpressApi expressApi;
    private final OrderApi2 priceApi;

    /**
     * These three fields describe the last lookup refreshed by fetchOrder: when it happened in
     * epoch milliseconds, for which id, and a cached Observable of that response.
     */
    private long cacheTime;
    private String cachedOrderId;
    private Observable<OrderEntity> cachedOrder;

    public OrderRepositoryImpl(PassengerApi userApi,
                               OrderApi orderApi,
                               SpecialOrderApi carApi,
                               ExpressApi expressApi,
                               OrderApi2 priceApi) {
        this.userApi = userApi;
        this.orderApi = orderApi;
        this.carApi = carApi;
        this.expressApi = expressApi;
        this.priceApi = priceApi;
    }

    @Override
    public Observable<CommentEntity> loadComments(String id) {
        return orderApi.isComplain(id);
    }

    /**
     * 获取等待时信息
     */
    @Override
    public Observable<WaitEntity> getWaitInfo(String id) {
        return orderApi.getWaitFare(id);
    }

    /**
     * 获取司机详情
     */
    @Override
    public Observable<DriverDetailEntity> getDriverDetail(String id) {
        return userApi.getDriverInfo(id);
    }

    /**
     * 取消订单
     */
    @Override
    public Observable<CancelEntity> getCancelInfo(String id) {
        return orderApi.getCancelDescription(id);
    }

    /**
     * 创建订单
     */
    @Override
    public Observable<OrderEntity> createOrder(OrderParam orderParam) {
        // Order creation goes to OrderApi2 rather than OrderApi.
        return priceApi.createOrder(orderParam);
    }

    /**
     * 添加被投诉人信息
     *
     * @param orderId  订单id
     * @param driverId 被投诉人id
     * @param content  投诉原因
     */
    @Override
    public Observable<String> submitOrder(String orderId, String driverId, String content, int serviceType) {
        return userApi.addComplaint(orderId, driverId, content, serviceType);
    }

    @Override
    public Observable<RouteEntity> getRoute(int routeId) {
        return orderApi.listRoutes(routeId);
    }

    /**
     * 评价得汇总
     *
     * @param id             司机id
     * @param currentFlatNum 当前页数
     */
    @Override
    public Observable<List<OrderEvaluationEntity>> getEvaluations(String id, int currentFlatNum) {
        return userApi.listDriverEvaluations(id, currentFlatNum);
    }

    /**
     * 请求支付、或者再支付
     */
    @Override
    public Observable<String> requestPayment(String orderId, String type) {
        return orderApi.autoCancel(orderId, type);
    }

    @Override
    public Observable<String> rateOrder(String id, String content) {
        return userApi.getAlipayTradeUrl(id, content);
    }

    /**
     * 钱包支付
     */
    @Override
    public Observable<String> getShareToken(String id, String token) {
        return userApi.payWallet(id, token);
    }

    /**
     * 检查优惠券是否可用，并获取价格
     */
    @Override
    public Observable<CostEntity> getCost(String token, String couponId) {
        return orderApi.getOrderFareItems(token, couponId);
    }

    @Override
    public Observable<List<CarTypeEntity>> getCarTypes(ServiceType type) {

        // Only SPECIAL has car types; EXPRESS and every other type get an empty Observable.
        if (type == ServiceType.SPECIAL) {
            return carApi.listCarTypes();
        }

        return Observable.empty();
    }

    @Override
    public Observable<OrderEntity> getOrder(ServiceType type, String id) {
        // Unlike the valuation methods, this does not branch on type; any ServiceType is turned
        // into a code for a single OrderApi call.
        return orderApi.callAgain(ServiceType.getCode(type), id);
    }

    @Override
    public Observable<CostEntity> getCostEstimate(ServiceType type, String id) {
        // SPECIAL is checked first, then EXPRESS. A null type fails both comparisons without
        // throwing and gets an empty result.
        if (type == ServiceType.SPECIAL) {
            return carApi.getRentalValuation(id);
        } else if (type == ServiceType.EXPRESS) {
            return expressApi.valuateRental(id);
        }
        return Observable.empty();
    }

    @Override
    public Observable<WaitEntity> getWaitDetail(ServiceType type, String id) {
        if (type == ServiceType.SPECIAL) {
            return carApi.getRealtimeFare(id);
        } else if (type == ServiceType.EXPRESS) {
            return expressApi.getRealTimeFare(id);
        }
        return Observable.empty();
    }

    @Override
    public Observable<String> getAddressByLocation(String id, double latitude, double longitude) {
        return userApi.addAlarm(id, latitude, longitude);
    }

    @Override
    public Observable<CostEntity> calculateCost(ServiceType type, HashMap<String, Object> params) {
        if (type == ServiceType.SPECIAL) {
            return carApi.getValuation(params);
        } else if (type == ServiceType.EXPRESS) {
            return expressApi.valuate(params);
        }
        return Observable.empty();
    }

    @Override
    public Observable<OrderEntity> fetchOrder(ServiceType type, String id) {
        // The record is refreshed when there is none yet, when it is older than 3000 ms, or when
        // id differs from the last one. Example: a call for order A at t=10000 sets cacheTime to
        // 10000. A call for A at 12000 skips the refresh, since 13000 is not below 12000. A call
        // at 13001, or one for order B, refreshes it.
        if (cachedOrder == null
                || (cacheTime + 3000 < System.currentTimeMillis())
                || !id.equals(cachedOrderId)) {
            // The condition is checked again under the lock so that two threads passing the first
            // check together refresh the record only once.
            synchronized (this) {
                if (cachedOrder == null
                        || (cacheTime + 3000 < System.currentTimeMillis())
                        || !id.equals(cachedOrderId)) {
                    cacheTime = System.currentTimeMillis();
                    cachedOrderId = id;
                    // cache() subscribes upstream once, on the first subscriber, and replays the
                    // result to later subscribers instead of repeating the request.
                    cachedOrder = orderApi.getOrderInfo(id).cache();
                }
            }
        }
        // The returned Observable is a new getOrderInfo call for id, built separately from the
        // stored one.
        return orderApi.getOrderInfo(id);
    }

    @Override
    public void saveOrder(OrderEntity order) {

    }

    @Override
    public Observable<String> submitFeedback(String orderId, int serviceType, String score, String content) {
        return userApi.addComment(orderId, content, score, serviceType);
    }

    @Override
    public Observable<List<ResourcesEntity>> getResources(ServiceType type, String token, String userId) {
        // SPECIAL sends both token and userId, while EXPRESS sends only token.
        if (type == ServiceType.SPECIAL) {
            return carApi.listTypeTimes(token, userId);
        } else if (type == ServiceType.EXPRESS) {
            return expressApi.listTypeTimes(token);
        }
        return Observable.empty();
    }

    @Override
    public Observable<HomeOrderEntity> getHomeOrder() {
        return orderApi.getOrderStatus();
    }

    @Override
    public Observable<String> getShareUrl(String orderId, String type) {
        return orderApi.cancelOrder(orderId, type);
    }

    @Override
    public void deleteOrder(String orderId) {

    }

    @Override
    public Observable<WechatEntity> getWechatPayParams(String orderId, String payType) {
        // Passes a fixed string literal as the third argument, as AccountRepository.getWechatOrder
        // does.
        return userApi.getWechatTradeUrl(orderId, payType, "192.168.1.1");
    }

    @Override
    public Observable<String> getPayStatus(String orderId, String payType) {
        return orderApi.confirmCancel(orderId, payType);
    }
}
