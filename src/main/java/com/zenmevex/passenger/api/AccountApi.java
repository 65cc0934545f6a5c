/*
 * Declares Retrofit endpoints for passenger account and home data: sending a login code and
 * logging in, saved addresses, feedback, the complaint, evaluation, cancel and waiting tag lists,
 * ads, activity counts, nearby cars and business cities. Each method only describes a request.
 * Retrofit builds the implementation and resolves the relative @POST path against the base URL of
 * its Retrofit instance. Nothing is sent until the returned RxJava Observable is subscribed.
 * Methods marked @FormUrlEncoded send their @Field arguments as a form body, while methods with no
 * arguments post an empty body.
 */
package com.zenmevex.passenger.api;

import com.zenmevex.passenger.data.entity.AddressEntity;
import com.zenmevex.passenger.data.entity.CarEntity;
import com.zenmevex.passenger.data.entity.CustomEntity;
import com.zenmevex.passenger.data.entity.FeedbackEntity;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.passenger.data.entity.TagEntity;
import com.zenmevex.view.admanager.AdEntity;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.HashMap;
import java.util.List;

/**
 * Boxed parameters, such as the Double lng and lat of login or the Integer businessType of
 * getTakeMsgTags and getAdList, are left out of the form when null, so those requests can go
 * without them. Primitive ones, such as the double coordinates of addAddress, are always sent,
 * zero included. getProblemTags takes its fields from a map instead; a null key or value in that
 * map makes Retrofit throw an IllegalArgumentException when the request is built.
 */
public interface AccountApi {
    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("identifyCode/send")
    Observable<String> sendIdentifyCode(@Field("mobile") String mobile);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("login/login")
    Observable<PassengerEntity> login(@Field("mobile") String mobile,
                                 @Field("identifyCode") String identifyCode,
                                 @Field("deviceType") int deviceType,
                                 @Field("deviceToken") String deviceToken,
                                 @Field("deviceVersion") String deviceVersion,
                                 @Field("appVersion") String appVersion,
                                 @Field("mac") String mac,
                                 @Field("imei") String imei,
                                 @Field("lng") Double lng,
                                 @Field("lat") Double lat);

    /**
     * 获取收藏
     */
    @FormUrlEncoded
    @POST("token/address/list")
    Observable<List<AddressEntity>> getAddressList(@Field("uuid") String uuid);

    /**
     * 添加收藏
     */
    @FormUrlEncoded
    @POST("token/address/add")
    Observable<AddressEntity> addAddress(@Field("type") int type,
                                    @Field("province") String province,
                                    @Field("city") String city,
                                    @Field("address") String address,
                                    @Field("addressTitle") String addressTitle,
                                    @Field("lng") double lng,
                                    @Field("lat") double lat,
                                    @Field("adCode") String adCode);

    /**
     * 获取收藏详情
     */
    @FormUrlEncoded
    @POST("token/address/info")
    Observable<AddressEntity> getAddressInfo(@Field("type") int type);

    /**
     * 获取意见反馈列表
     */
    @FormUrlEncoded
    @POST("token/feedback/list")
    Observable<List<FeedbackEntity>> getFeedbackList(@Field("nowPage") int nowPage);

    /**
     * 投诉词
     */
    @POST("tag/complain")
    Observable<List<TagEntity>> getComplainTags();

    /**
     * 评价词
     */
    @POST("tag/evaluate")
    Observable<List<TagEntity>> getEvaluateTags();

    /**
     * 取消词
     */
    @POST("tag/cancelMsg")
    Observable<List<TagEntity>> getCancelMsgTags();

    /**
     * 等候词接口
     */
    @FormUrlEncoded
    @POST("tag/takemsg")
    Observable<List<TagEntity>> getTakeMsgTags(@Field("businessType") Integer businessType);

    /**
     * 投诉类型
     */
    @FormUrlEncoded
    @POST("tag/problem")
    Observable<List<CustomEntity>> getProblemTags(@FieldMap HashMap<String, String> params);

    /**
     * 提交意见反馈
     */
    @FormUrlEncoded
    @POST("token/feedback/add")
    Observable<String> addFeedback(@Field("title") String title,
                              @Field("content") String content);

    /**
     * 获取广告
     */
    @FormUrlEncoded
    @POST("marketing/activity/list")
    Observable<List<AdEntity>> getAdList(@Field("adCode") String adCode,
                                    @Field("businessType") Integer businessType,
                                    @Field("showType") int showType);

    /**
     * 获取活動次數
     */
    @FormUrlEncoded
    @POST("marketing/activity/countActivity")
    Observable<String> getActivityCount(@Field("activityUuid") String uuid);

    /**
     * 地图周边车辆接口
     */
    @FormUrlEncoded
    @POST("map/around")
    Observable<List<CarEntity>> getNearbyCars(@Field("type") int type,
                                         @Field("lng") double lng,
                                         @Field("lat") double lat);


    /**
     * Carries no fields, so it posts an empty body, and the response comes back as a String rather
     * than a mapped entity.
     */
    @POST("sysBusinessCity/list")
    Observable<String> getBusinessCities();
}
