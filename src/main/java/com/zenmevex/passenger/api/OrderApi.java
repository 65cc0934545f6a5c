/*
 * Declares Retrofit form-POST endpoints for an order's lifecycle. It covers status, details, fare
 * items, waiting fare, the trip list and callAgain, plus autoCancel, cancelOrder and
 * confirmCancel, which send an order uuid with a cancel message. Paths are bare names like info or
 * cancel, so the endpoint they reach depends wholly on the base URL of the Retrofit instance that
 * creates this interface. Nothing is sent until the returned Observable is subscribed.
 */
package com.zenmevex.passenger.api;

import com.zenmevex.passenger.data.entity.CancelEntity;
import com.zenmevex.passenger.data.entity.CommentEntity;
import com.zenmevex.passenger.data.entity.CostEntity;
import com.zenmevex.passenger.data.entity.HomeOrderEntity;
import com.zenmevex.passenger.data.entity.OrderEntity;
import com.zenmevex.passenger.data.entity.RouteEntity;
import com.zenmevex.passenger.data.entity.WaitEntity;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * When couponUuid is null it is left out of the form, so getOrderFareItems then sends only the
 * order uuid. listRoutes pages by the nowPage field, with the page number sent as given.
 */
public interface OrderApi {
    /**
     * 自动取消
     */
    @FormUrlEncoded
    @POST("autoCancel")
    Observable<String> autoCancel(@Field("orderUuid") String orderUuid,
                             @Field("cancelMsg") String cancelMsg);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("cancel")
    Observable<String> cancelOrder(@Field("orderUuid") String orderUuid,
                              @Field("cancelMsg") String cancelMsg);

    /**
     * 获取状态
     */
    @POST("status")
    Observable<HomeOrderEntity> getOrderStatus();

    /**
     * 获取是否可写评论
     */
    @FormUrlEncoded
    @POST("isComplain")
    Observable<CommentEntity> isComplain(@Field("orderUuid") String orderUuid);

    /**
     * 确认取消
     */
    @FormUrlEncoded
    @POST("confirmCancel")
    Observable<String> confirmCancel(@Field("orderUuid") String orderUuid,
                                @Field("cancelMsg") String cancelMsg);

    /**
     * 再次召唤
     */
    @FormUrlEncoded
    @POST("callAgain")
    Observable<OrderEntity> callAgain(@Field("typeTrip") int typeTrip,
                                 @Field("orderUuid") String orderUuid);

    /**
     * 获取订单详情
     */
    @FormUrlEncoded
    @POST("info")
    Observable<OrderEntity> getOrderInfo(@Field("orderUuid") String orderUuid);

    /**
     * 获取费用项
     */
    @FormUrlEncoded
    @POST("fareItems")
    Observable<CostEntity> getOrderFareItems(@Field("orderUuid") String orderUuid,
                                        @Field("couponUuid") String couponUuid);

    /**
     * 获取行程列表
     */
    @FormUrlEncoded
    @POST("list")
    Observable<RouteEntity> listRoutes(@Field("nowPage") int page);

    /**
     * 获取取消描述
     */
    @FormUrlEncoded
    @POST("cancelDescription")
    Observable<CancelEntity> getCancelDescription(@Field("orderUuid") String orderUuid);

    /**
     * 获取等候费用
     */
    @FormUrlEncoded
    @POST("waitFare")
    Observable<WaitEntity> getWaitFare(@Field("orderUuid") String orderUuid);


}
