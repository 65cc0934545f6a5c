package com.zenmevex.passenger.api;

import com.zenmevex.passenger.data.entity.CarTypeData;
import com.zenmevex.passenger.data.entity.CarpoolInfoBySiteEntity;
import com.zenmevex.passenger.data.entity.CarpoolLineEntity;
import com.zenmevex.passenger.data.entity.CarpoolOrderEntity;
import com.zenmevex.passenger.data.entity.CarpoolPointMatchedByAreaSiteCheckEntity;
import com.zenmevex.passenger.data.entity.CarpoolWayEntity;
import com.zenmevex.passenger.data.entity.CostEntity;

import g.p.c_2;
import g.p.e_2;
import g.p.o;

import java.util.List;

public interface CarpoolApi {
    /**
     * 上车线路返回
     */
    @e_2
    @o("join/waysOriginByPas")
    h.c_2<List<CarpoolLineEntity>> listOriginWays(@c_2("pasLat") double pasLat,
                                                  @c_2("pasLng") double pasLng,
                                                  @c_2("orderDemand") int orderDemand,
                                                  @c_2("onlyMatch") int onlyMatch);

    /**
     * 上车线路带邻近率
     */
    @e_2
    @o("join/waysOriginByPas")
    h.c_2<List<CarpoolLineEntity>> listOriginWaysByTransfer(@c_2("pasLat") double pasLat,
                                                            @c_2("pasLng") double pasLng,
                                                            @c_2("orderDemand") int orderDemand,
                                                            @c_2("transferType") int transferType,
                                                            @c_2("onlyMatch") int onlyMatch);

    /**
     * 获取乘客匹配结果
     */
    @e_2
    @o("join/pointMatchedByAreaSiteCheck")
    h.c_2<CarpoolPointMatchedByAreaSiteCheckEntity> matchPointByArea(
            @c_2("pasLat") double pasLat,
            @c_2("pasLng") double pasLng,
            @c_2("targetSiteUuid") String targetSiteUuid,
            @c_2("originSiteUuid") String originSiteUuid);

    /**
     * 下车线路返回
     */
    @e_2
    @o("join/waysDestByPas")
    h.c_2<List<CarpoolLineEntity>> listDestWays(@c_2("originUuid") String originUuid,
                                                @c_2("orderDemand") Integer orderDemand,
                                                @c_2("transferType") Integer transferType);

    /**
     * 车型返回
     */
    @e_2
    @o("join/listCarLevel")
    h.c_2<CarTypeData> listCarLevels(@c_2("originUuid") String originUuid,
                                     @c_2("destUuid") String destUuid);

    /**
     * 费用计算
     */
    @e_2
    @o("join/order/compute")
    h.c_2<CostEntity> computeJoinCost(@c_2("originUuid") String originUuid,
                                      @c_2("destUuid") String destUuid,
                                      @c_2("typeJoin") int typeJoin,
                                      @c_2("carModelUuid") String carModelUuid,
                                      @c_2("adultNum") int adultNum,
                                      @c_2("deparTime") Long deparTime,
                                      @c_2("originLat") double originLat,
                                      @c_2("originLng") double originLng,
                                      @c_2("destLat") double destLat,
                                      @c_2("destLng") double destLng);

    /**
     * 邻近点
     */
    @e_2
    @o("join/way/infoBySite")
    h.c_2<CarpoolInfoBySiteEntity> getWayInfoBySite(@c_2("originUuid") String originSiteUuid,
                                                    @c_2("destUuid") String targetSiteUuid);

    /**
     * 下单
     */
    @e_2
    @o("token/join/order/create")
    h.c_2<CarpoolOrderEntity> createJoinOrder(@c_2("typeTime") int typeTime,
                                              @c_2("deparTime") Long deparTime,
                                              @c_2("originUuid") String originUuid,
                                              @c_2("destUuid") String destUuid,
                                              @c_2("typeJoin") int typeJoin,
                                              @c_2("carModelUuid") String carModelUuid,
                                              @c_2("adultNum") int adultNum,
                                              @c_2("originAreaCode") String originAreaCode,
                                              @c_2("originCity") String originCity,
                                              @c_2("originAddress") String originAddress,
                                              @c_2("originDetailAddress") String originDetailAddress,
                                              @c_2("originLng") Double originLng,
                                              @c_2("originLat") Double originLat,
                                              @c_2("destCity") String destCity,
                                              @c_2("destAddress") String destAddress,
                                              @c_2("destDetailAddress") String destDetailAddress,
                                              @c_2("destLng") Double destLng,
                                              @c_2("destLat") Double destLat,
                                              @c_2("actualName") String actualName,
                                              @c_2("actualMobile") String actualMobile,
                                              @c_2("passengerLng") double passengerLng,
                                              @c_2("passengerLat") double passengerLat,
                                              @c_2("remark") String remark,
                                              @c_2("orderSource") int orderSource,
                                              @c_2("orderDemand") int orderDemand);

    /**
     * 获取订单状态
     */
    @e_2
    @o("token/join/home/order")
    h.c_2<List<CarpoolOrderEntity>> listHomeOrders(@c_2("typeModule") int typeModule,
                                                   @c_2("orderDemand") Integer orderDemand);

    /**
     * 获取订单详情
     */
    @e_2
    @o("token/join/order/info")
    h.c_2<CarpoolOrderEntity> getJoinOrderInfo(@c_2("orderUuid") String uuid);

    /**
     * 取消订单
     */
    @e_2
    @o("token/join/order/cancel")
    h.c_2<String> cancelJoinOrder(@c_2("orderUuid") String orderUuid,
                                  @c_2("reason") String reason);

    /**
     * 获取拼车行程
     */
    @e_2
    @o("join/way/info")
    h.c_2<CarpoolWayEntity> getWayInfo(@c_2("wayUuid") String wayUuid);

    /**
     * 修改行程状态
     */
    @e_2
    @o("join/way/info")
    h.c_2<CarpoolWayEntity> updateWayStatus(@c_2("wayUuid") String wayUuid,
                                            @c_2("typeModule") int typeModule,
                                            @c_2("joinStatus") int joinStatus,
                                            @c_2("actualFare") double actualFare);
}
