/*
 * Declares Retrofit form-POST endpoints for shared-ride orders, from choosing lines through to
 * managing the order. Boarding lines are looked up from the passenger's coordinates and drop-off
 * lines from a chosen origin uuid. Car levels, the fare estimate and nearby-site info are then
 * looked up for an origin and destination pair, and createJoinOrder places the order. Home orders,
 * order details, cancellation and way info are looked up by order or way uuid. The interface holds
 * no state; nothing is sent until a returned Observable is subscribed.
 */
package com.zenmevex.passenger.api;

import com.zenmevex.passenger.data.entity.CarTypeData;
import com.zenmevex.passenger.data.entity.CarpoolInfoBySiteEntity;
import com.zenmevex.passenger.data.entity.CarpoolLineEntity;
import com.zenmevex.passenger.data.entity.CarpoolOrderEntity;
import com.zenmevex.passenger.data.entity.CarpoolPointMatchedByAreaSiteCheckEntity;
import com.zenmevex.passenger.data.entity.CarpoolWayEntity;
import com.zenmevex.passenger.data.entity.CostEntity;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

/**
 * listOriginWays and listOriginWaysByTransfer post to the same path and differ only in the
 * transferType field. Boxed parameters are dropped from the form when null, and those requests
 * then go without them: orderDemand and transferType in listDestWays, deparTime, the origin and
 * destination coordinates of createJoinOrder, and orderDemand in listHomeOrders. Primitive fields
 * such as adultNum, typeJoin and the passenger coordinates are always sent, zero included.
 * computeJoinCost takes primitive coordinates, so all four are always in its form.
 */
public interface CarpoolApi {
    /**
     * 上车线路返回
     */
    @FormUrlEncoded
    @POST("join/waysOriginByPas")
    Observable<List<CarpoolLineEntity>> listOriginWays(@Field("pasLat") double pasLat,
                                                  @Field("pasLng") double pasLng,
                                                  @Field("orderDemand") int orderDemand,
                                                  @Field("onlyMatch") int onlyMatch);

    /**
     * 上车线路带邻近率
     */
    @FormUrlEncoded
    @POST("join/waysOriginByPas")
    Observable<List<CarpoolLineEntity>> listOriginWaysByTransfer(@Field("pasLat") double pasLat,
                                                            @Field("pasLng") double pasLng,
                                                            @Field("orderDemand") int orderDemand,
                                                            @Field("transferType") int transferType,
                                                            @Field("onlyMatch") int onlyMatch);

    /**
     * 获取乘客匹配结果
     */
    @FormUrlEncoded
    @POST("join/pointMatchedByAreaSiteCheck")
    Observable<CarpoolPointMatchedByAreaSiteCheckEntity> matchPointByArea(
            @Field("pasLat") double pasLat,
            @Field("pasLng") double pasLng,
            @Field("targetSiteUuid") String targetSiteUuid,
            @Field("originSiteUuid") String originSiteUuid);

    /**
     * 下车线路返回
     */
    @FormUrlEncoded
    @POST("join/waysDestByPas")
    Observable<List<CarpoolLineEntity>> listDestWays(@Field("originUuid") String originUuid,
                                                @Field("orderDemand") Integer orderDemand,
                                                @Field("transferType") Integer transferType);

    /**
     * 车型返回
     */
    @FormUrlEncoded
    @POST("join/listCarLevel")
    Observable<CarTypeData> listCarLevels(@Field("originUuid") String originUuid,
                                     @Field("destUuid") String destUuid);

    /**
     * 费用计算
     */
    @FormUrlEncoded
    @POST("join/order/compute")
    Observable<CostEntity> computeJoinCost(@Field("originUuid") String originUuid,
                                      @Field("destUuid") String destUuid,
                                      @Field("typeJoin") int typeJoin,
                                      @Field("carModelUuid") String carModelUuid,
                                      @Field("adultNum") int adultNum,
                                      @Field("deparTime") Long deparTime,
                                      @Field("originLat") double originLat,
                                      @Field("originLng") double originLng,
                                      @Field("destLat") double destLat,
                                      @Field("destLng") double destLng);

    /**
     * 邻近点
     */
    @FormUrlEncoded
    @POST("join/way/infoBySite")
    Observable<CarpoolInfoBySiteEntity> getWayInfoBySite(@Field("originUuid") String originSiteUuid,
                                                    @Field("destUuid") String targetSiteUuid);

    /**
     * 下单
     */
    @FormUrlEncoded
    @POST("token/join/order/create")
    Observable<CarpoolOrderEntity> createJoinOrder(@Field("typeTime") int typeTime,
                                              @Field("deparTime") Long deparTime,
                                              @Field("originUuid") String originUuid,
                                              @Field("destUuid") String destUuid,
                                              @Field("typeJoin") int typeJoin,
                                              @Field("carModelUuid") String carModelUuid,
                                              @Field("adultNum") int adultNum,
                                              @Field("originAreaCode") String originAreaCode,
                                              @Field("originCity") String originCity,
                                              @Field("originAddress") String originAddress,
                                              @Field("originDetailAddress") String originDetailAddress,
                                              @Field("originLng") Double originLng,
                                              @Field("originLat") Double originLat,
                                              @Field("destCity") String destCity,
                                              @Field("destAddress") String destAddress,
                                              @Field("destDetailAddress") String destDetailAddress,
                                              @Field("destLng") Double destLng,
                                              @Field("destLat") Double destLat,
                                              @Field("actualName") String actualName,
                                              @Field("actualMobile") String actualMobile,
                                              @Field("passengerLng") double passengerLng,
                                              @Field("passengerLat") double passengerLat,
                                              @Field("remark") String remark,
                                              @Field("orderSource") int orderSource,
                                              @Field("orderDemand") int orderDemand);

    /**
     * 获取订单状态
     */
    @FormUrlEncoded
    @POST("token/join/home/order")
    Observable<List<CarpoolOrderEntity>> listHomeOrders(@Field("typeModule") int typeModule,
                                                   @Field("orderDemand") Integer orderDemand);

    /**
     * 获取订单详情
     */
    @FormUrlEncoded
    @POST("token/join/order/info")
    Observable<CarpoolOrderEntity> getJoinOrderInfo(@Field("orderUuid") String uuid);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("token/join/order/cancel")
    Observable<String> cancelJoinOrder(@Field("orderUuid") String orderUuid,
                                  @Field("reason") String reason);

    /**
     * 获取拼车行程
     */
    @FormUrlEncoded
    @POST("join/way/info")
    Observable<CarpoolWayEntity> getWayInfo(@Field("wayUuid") String wayUuid);

    /**
     * 修改行程状态
     */
    @FormUrlEncoded
    @POST("join/way/info")
    Observable<CarpoolWayEntity> updateWayStatus(@Field("wayUuid") String wayUuid,
                                            @Field("typeModule") int typeModule,
                                            @Field("joinStatus") int joinStatus,
                                            @Field("actualFare") double actualFare);
}
