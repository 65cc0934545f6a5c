/*
 * Declares Retrofit form-POST endpoints for express rides: an order's live waiting fare, the fare
 * rule for a taxi car model, a price estimate, and the trip-time types for an area code.
 */
package com.zenmevex.passenger.api;

import com.zenmevex.passenger.data.entity.CostEntity;
import com.zenmevex.passenger.data.entity.ResourcesEntity;
import com.zenmevex.passenger.data.entity.WaitEntity;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.HashMap;
import java.util.List;

/**
 * valuate sends each entry of its map as a form field, with the values converted to strings; a
 * null key or value makes Retrofit throw when the request is built.
 */
public interface ExpressApi {

    /**
     * 实时等候接口
     *
     * @param orderUuid 订单uuid
     */
    @FormUrlEncoded
    @POST("token/express/order/getRealTimeFare")
    Observable<WaitEntity> getRealTimeFare(@Field("orderUuid") String orderUuid);

    /**
     * 出租车车型的计价规则
     *
     * @param fareRuleUuid 车型计价规则id
     */
    @FormUrlEncoded
    @POST("express/order/valuateRental")
    Observable<CostEntity> valuateRental(@Field("fareRuleUuid") String fareRuleUuid);

    /**
     * 估价
     */
    @FormUrlEncoded
    @POST("express/order/valuation")
    Observable<CostEntity> valuate(@FieldMap HashMap<String, Object> data);

    /**
     * 车型
     */
    @FormUrlEncoded
    @POST("express/order/listTypeTime")
    Observable<List<ResourcesEntity>> listTypeTimes(@Field("adCode") String adCode);

}
