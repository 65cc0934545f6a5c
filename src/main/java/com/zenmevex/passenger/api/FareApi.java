/*
 * Declares Retrofit endpoints that post a fastjson JSONObject as the request body, through the
 * Retrofit instance's converter, for fare items, configuration, carpool tags and the privacy
 * policy.
 */
package com.zenmevex.passenger.api;

import com.alibaba.fastjson.JSONObject;
import com.zenmevex.passenger.data.entity.CarPoolTagEntity;
import com.zenmevex.passenger.data.entity.ConfigEntity;
import com.zenmevex.passenger.data.entity.FareEntity;

import rx.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;

public interface FareApi {
    /**
     * 获取付款项
     */
    @POST("token/crosstown/order/fareItems")
    Observable<FareEntity> getFareItems(@Body JSONObject obj);

    @POST("getConfig/1")
    Observable<ConfigEntity> getConfig(@Body JSONObject obj);

    @POST("tag/list")
    Observable<List<CarPoolTagEntity>> getCarpoolTags(@Body JSONObject jsonObject);

    /**
     * 获取隐私政策
     */
    @POST("getPrivacyPolicy")
    Observable<String> getPrivacyPolicy(@Body JSONObject jsonObject);

}
