package com.zenmevex.passenger.api;

import com.alibaba.fastjson.JSONObject;
import com.zenmevex.passenger.data.entity.CarPoolTagEntity;
import com.zenmevex.passenger.data.entity.ConfigEntity;
import com.zenmevex.passenger.data.entity.FareEntity;

import g.p.a_2;
import g.p.o;

import java.util.List;

public interface FareApi {
    /**
     * 获取付款项
     */
    @o("token/crosstown/order/fareItems")
    h.c_2<FareEntity> getFareItems(@a_2 JSONObject obj);

    @o("getConfig/1")
    h.c_2<ConfigEntity> getConfig(@a_2 JSONObject obj);

    @o("tag/list")
    h.c_2<List<CarPoolTagEntity>> getCarpoolTags(@a_2 JSONObject jsonObject);

    /**
     * 获取隐私政策
     */
    @o("getPrivacyPolicy")
    h.c_2<String> getPrivacyPolicy(@a_2 JSONObject jsonObject);

}
