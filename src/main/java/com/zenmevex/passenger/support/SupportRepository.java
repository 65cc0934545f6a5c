/*
 * Forwards two queries to two service interfaces, each returning the service's Observable.
 * queryInfo passes a telephone number to AccountApi.getActivityCount, and checkPay passes an order
 * id to CarApi.checkPay.
 */
package com.zenmevex.passenger.support;

import com.zenmevex.passenger.api.AccountApi;
import com.zenmevex.passenger.api.CarApi;

import rx.Observable;

public class SupportRepository {

    private AccountApi supportApi;
    private CarApi commonApi;

    public SupportRepository(AccountApi api, CarApi common) {
        supportApi = api;
        commonApi = common;
    }

    public Observable<String> queryInfo(String telephone) {
        return supportApi.getActivityCount(telephone);
    }

    public Observable<String> checkPay(String orderUuid) {
        return commonApi.checkPay(orderUuid);
    }
}
