package com.zenmevex.passenger.config.remote;

import com.alibaba.fastjson.JSONObject;
import com.zenmevex.passenger.api.AccountApi;
import com.zenmevex.passenger.api.CarApi;
import com.zenmevex.passenger.api.FareApi;
import com.zenmevex.passenger.data.entity.ConfigEntity;
import com.zenmevex.passenger.data.entity.PrivateNumberEntity;

public class ConfigRepository {

    private final AccountApi tokenService;
    private final CarApi privateNumberService;
    private final FareApi configService;

    public ConfigRepository(AccountApi tokenService, CarApi privateNumberService, FareApi configService) {
        this.tokenService = tokenService;
        this.privateNumberService = privateNumberService;
        this.configService = configService;
    }

    //配置文件
    public h.c_2<ConfigEntity> loadConfig(boolean refresh) {
        return configService.getConfig(new JSONObject());
    }

    //获取token
    public h.c_2<String> getToken() {
        return tokenService.getToken();
    }

    //identity 固定传 1
    public h.c_2<String> getIdentity() {
        JSONObject json = new JSONObject();
        json.put("identity", 1);
        return configService.getIdentity(json);
    }

    //绑定号码
    public h.c_2<PrivateNumberEntity> bindPrivateNumber(String phone, String telX) {
        return privateNumberService.bindPrivateNumber(phone, telX);
    }

    public h.c_2<String> getPrivateNumberText(String orderSn) {
        return privateNumberService.getPrivateNumberText(orderSn);
    }

    public h.c_2<String> getPrivateNumberStatus(String orderSn) {
        return privateNumberService.getPrivateNumberStatus(orderSn);
    }
}
