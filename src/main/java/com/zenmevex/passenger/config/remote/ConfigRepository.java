/*
 * Forwards configuration, privacy-policy and private-number requests to three injected API objects
 * and returns their Observables unchanged. The class holds no state besides those three references
 * and adds no caching or transformation of its own.
 */
package com.zenmevex.passenger.config.remote;

import rx.Observable;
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
    public Observable<ConfigEntity> loadConfig(boolean refresh) {
        // An empty JSON object is sent as the request body on every call.
        return configService.getConfig(new JSONObject());
    }

    //获取token
    public Observable<String> getToken() {
        return tokenService.getBusinessCities();
    }

    //identity 固定传 1
    public Observable<String> getIdentity() {
        JSONObject json = new JSONObject();
        json.put("identity", 1);
        // The body sent to getPrivacyPolicy is therefore always {"identity":1}.
        return configService.getPrivacyPolicy(json);
    }

    //绑定号码
    public Observable<PrivateNumberEntity> bindPrivateNumber(String phone, String telX) {
        // Both numbers go straight to getPrivateNumberBinding in the order received.
        return privateNumberService.getPrivateNumberBinding(phone, telX);
    }

    public Observable<String> getPrivateNumberText(String orderSn) {
        return privateNumberService.payCallback(orderSn);
    }

    /**
     * Like getPrivateNumberText, passes the order number alone and returns the API's string
     * stream.
     */
    public Observable<String> getPrivateNumberStatus(String orderSn) {
        return privateNumberService.removePayCache(orderSn);
    }
}
