package com.zenmevex.passenger.support;

import com.zenmevex.passenger.api.AccountApi;
import com.zenmevex.passenger.api.CarApi;

import h.c_2;

public class SupportRepository {

    private AccountApi supportApi;
    private CarApi commonApi;

    public SupportRepository(AccountApi api, CarApi common) {
        supportApi = api;
        commonApi = common;
    }

    public c_2<String> queryInfo(String telephone) {
        return supportApi.queryInfo(telephone);
    }

    public c_2<String> uploadFile(String path) {
        return commonApi.uploadFile(path);
    }
}
