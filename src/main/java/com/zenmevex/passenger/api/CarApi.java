/*
 * Declares Retrofit form-POST endpoints around a paid order: reporting a payment callback,
 * checking whether it is paid, clearing its pay cache and querying the private-number binding for
 * the passenger's mobile. Each takes the order uuid as a form field, and none sends a request
 * until its Observable is subscribed.
 */
package com.zenmevex.passenger.api;

import com.zenmevex.passenger.data.entity.PrivateNumberEntity;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CarApi {
    /**
     * 支付回调
     */
    @FormUrlEncoded
    @POST("pay/callback")
    Observable<String> payCallback(@Field("orderUuid") String orderUuid);

    /**
     * 检测是否已支付
     */
    @FormUrlEncoded
    @POST("checkPay")
    Observable<String> checkPay(@Field("orderUuid") String orderUuid);

    /**
     * 清除支付缓存
     */
    @FormUrlEncoded
    @POST("order/removePayCache")
    Observable<String> removePayCache(@Field("orderUuid") String orderUuid);

    /**
     * 隐私号绑定信息
     */
    @FormUrlEncoded
    @POST("privacyNum/queryBinding")
    Observable<PrivateNumberEntity> getPrivateNumberBinding(@Field("orderUuid") String orderUuid,
                                                       @Field("passengerMobile") String passengerMobile);
}
