package com.zenmevex.passenger.api;

import com.zenmevex.passenger.data.entity.AddressEntity;
import com.zenmevex.passenger.data.entity.CarEntity;
import com.zenmevex.passenger.data.entity.CustomEntity;
import com.zenmevex.passenger.data.entity.FeedbackEntity;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.passenger.data.entity.TagEntity;
import com.zenmevex.view.admanager.AdEntity;

import g.p.c_2;
import g.p.d_2;
import g.p.e_2;
import g.p.o;

import java.util.HashMap;
import java.util.List;

public interface AccountApi {
    /**
     * 获取验证码
     */
    @e_2
    @o("identifyCode/send")
    h.c_2<String> sendIdentifyCode(@c_2("mobile") String mobile);

    /**
     * 登录
     */
    @e_2
    @o("login/login")
    h.c_2<PassengerEntity> login(@c_2("mobile") String mobile,
                                 @c_2("identifyCode") String identifyCode,
                                 @c_2("deviceType") int deviceType,
                                 @c_2("deviceToken") String deviceToken,
                                 @c_2("deviceVersion") String deviceVersion,
                                 @c_2("appVersion") String appVersion,
                                 @c_2("mac") String mac,
                                 @c_2("imei") String imei,
                                 @c_2("lng") Double lng,
                                 @c_2("lat") Double lat);

    /**
     * 获取收藏
     */
    @e_2
    @o("token/address/list")
    h.c_2<List<AddressEntity>> getAddressList(@c_2("uuid") String uuid);

    /**
     * 添加收藏
     */
    @e_2
    @o("token/address/add")
    h.c_2<AddressEntity> addAddress(@c_2("type") int type,
                                    @c_2("province") String province,
                                    @c_2("city") String city,
                                    @c_2("address") String address,
                                    @c_2("addressTitle") String addressTitle,
                                    @c_2("lng") double lng,
                                    @c_2("lat") double lat,
                                    @c_2("adCode") String adCode);

    /**
     * 获取收藏详情
     */
    @e_2
    @o("token/address/info")
    h.c_2<AddressEntity> getAddressInfo(@c_2("type") int type);

    /**
     * 获取意见反馈列表
     */
    @e_2
    @o("token/feedback/list")
    h.c_2<List<FeedbackEntity>> getFeedbackList(@c_2("nowPage") int nowPage);

    /**
     * 投诉词
     */
    @o("tag/complain")
    h.c_2<List<TagEntity>> getComplainTags();

    /**
     * 评价词
     */
    @o("tag/evaluate")
    h.c_2<List<TagEntity>> getEvaluateTags();

    /**
     * 取消词
     */
    @o("tag/cancelMsg")
    h.c_2<List<TagEntity>> getCancelMsgTags();

    /**
     * 等候词接口
     */
    @e_2
    @o("tag/takemsg")
    h.c_2<List<TagEntity>> getTakeMsgTags(@c_2("businessType") Integer businessType);

    /**
     * 投诉类型
     */
    @e_2
    @o("tag/problem")
    h.c_2<List<CustomEntity>> getProblemTags(@d_2 HashMap<String, String> params);

    /**
     * 提交意见反馈
     */
    @e_2
    @o("token/feedback/add")
    h.c_2<String> addFeedback(@c_2("title") String title,
                              @c_2("content") String content);

    /**
     * 获取广告
     */
    @e_2
    @o("marketing/activity/list")
    h.c_2<List<AdEntity>> getAdList(@c_2("adCode") String adCode,
                                    @c_2("businessType") Integer businessType,
                                    @c_2("showType") int showType);

    /**
     * 获取活動次數
     */
    @e_2
    @o("marketing/activity/countActivity")
    h.c_2<String> getActivityCount(@c_2("activityUuid") String uuid);

    /**
     * 地图周边车辆接口
     */
    @e_2
    @o("map/around")
    h.c_2<List<CarEntity>> getNearbyCars(@c_2("type") int type,
                                         @c_2("lng") double lng,
                                         @c_2("lat") double lat);


    @o("sysBusinessCity/list")
    h.c_2<String> getBusinessCities();
}
