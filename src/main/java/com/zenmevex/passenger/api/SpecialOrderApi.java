/*
 * Declares Retrofit POST endpoints for car model levels, type and time options, rental and trip
 * valuations, and live fares, each returning an RxJava 1 Observable.
 */
package com.zenmevex.passenger.api;

import com.zenmevex.passenger.data.entity.CarTypeEntity;
import com.zenmevex.passenger.data.entity.CostEntity;
import com.zenmevex.passenger.data.entity.ResourcesEntity;
import com.zenmevex.passenger.data.entity.WaitEntity;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * 专车服务相关接口
 */

public interface SpecialOrderApi {
    @POST("carModelsLevel/list")
    Observable<List<CarTypeEntity>> listCarTypes();

    @FormUrlEncoded
    @POST("specialOrder/listTypeTime")
    Observable<List<ResourcesEntity>> listTypeTimes(@Field("adCode") String code, @Field("carModelUuid") String id);

    @FormUrlEncoded
    @POST("specialOrder/valuateRental")
    Observable<CostEntity> getRentalValuation(@Field("fareRuleUuid") String id);

    /**
     * Each map entry becomes a form field, and a null map, key or value makes Retrofit throw
     * IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("specialOrder/valuation")
    Observable<CostEntity> getValuation(@FieldMap HashMap<String, Object> params);

    /**
     * The only path in this interface under the token segment.
     */
    @FormUrlEncoded
    @POST("token/specialOrder/getRealtimeFare")
    Observable<WaitEntity> getRealtimeFare(@Field("orderUuid") String orderId);
}
