/*
 * Declares Retrofit endpoints for creating ride and parcel orders and for parcel support data:
 * image upload, tags, evaluations, departure-time settings and airport lists. Every call is a POST
 * whose relative path resolves against the client's base URL, and whose result arrives through an
 * RxJava 1 Observable. Most bodies are fastjson JSONObjects, so their field names are not checked
 * at compile time. The complaint-image upload is multipart: a passengerMobile text part plus a
 * file part that must carry its own part name, since its annotation gives none.
 */
package com.zenmevex.passenger.api;

import com.alibaba.fastjson.JSONObject;
import com.zenmevex.passenger.data.entity.AirportEntity;
import com.zenmevex.passenger.data.entity.CarpoolOrderEntity;
import com.zenmevex.passenger.data.entity.DeparTimeConfigEntity;
import com.zenmevex.passenger.data.entity.GoodsEvaluationEntity;
import com.zenmevex.passenger.data.entity.GoodsMsgTagEntity;
import com.zenmevex.passenger.data.entity.OrderEntity;
import com.zenmevex.passenger.data.params.OrderParam;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * 乘客端订单相关接口
 */

public interface OrderApi2 {
    ///////////////////////////////////////////////////////////////////////////////////////////////
    // 订单创建
    ///////////////////////////////////////////////////////////////////////////////////////////////

    @POST("order/create")
    Observable<OrderEntity> createOrder(@Body OrderParam param);

    /**
     * Takes a raw JSONObject rather than a typed OrderParam like createOrder, and decodes the
     * reply into a carpool order entity instead of an OrderEntity.
     */
    @POST("token/join/order/parcel/create")
    Observable<CarpoolOrderEntity> createParcelOrder(@Body JSONObject json);

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // 寄件信息
    ///////////////////////////////////////////////////////////////////////////////////////////////

    @Multipart
    @POST("common/token/uploadComplaintImg")
    Observable<String> uploadComplaintImage(@Part("passengerMobile") RequestBody phone, @Part MultipartBody.Part file);

    @POST("token/join/order/parcel/tag")
    Observable<GoodsMsgTagEntity> getParcelTags(@Body JSONObject json);

    @POST("token/join/order/parcel/evaluate")
    Observable<GoodsEvaluationEntity> evaluateParcel(@Body JSONObject json);

    @POST("token/getDeparTimeConfig")
    Observable<DeparTimeConfigEntity> getDepartureTimeConfig(@Body JSONObject json);

    /**
     * Decodes the reply as a list of airports rather than a single entity.
     */
    @POST("common/getAirport")
    Observable<List<AirportEntity>> getAirports(@Body JSONObject json);
}
