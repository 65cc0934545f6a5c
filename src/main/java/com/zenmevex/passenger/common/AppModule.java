package com.zenmevex.passenger.common;

import android.content.Context;

import com.zenmevex.passenger.api.AccountApi;
import com.zenmevex.passenger.api.AppUrls;
import com.zenmevex.passenger.api.CarApi;
import com.zenmevex.passenger.api.CarpoolApi;
import com.zenmevex.passenger.api.ExpressApi;
import com.zenmevex.passenger.api.FareApi;
import com.zenmevex.passenger.api.OrderApi;
import com.zenmevex.passenger.api.OrderApi2;
import com.zenmevex.passenger.api.PassengerApi;
import com.zenmevex.passenger.api.SpecialOrderApi;
import com.zenmevex.utils.PreferenceUtils;

/**
 * Provides the application context, the preferences and the Retrofit services, each on the
 * base URL its endpoints are relative to.
 */
public class AppModule {

    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    Context context() {
        return context;
    }

    PreferenceUtils providePrefsHelper(Context context) {
        return new PreferenceUtils(context);
    }

    // identifyCode/send, login/login, token/address/*, tag/*, marketing/*, map/around
    AccountApi provideAccountApi(PreferenceUtils prefs) {
        return ApiServiceFactory.createService(AccountApi.class, AppUrls.getPassengerApiUrl(), prefs);
    }

    // wallet/*, user/*, coupon/*, emergency/*: all behind the passenger token
    PassengerApi provideUserApi(PreferenceUtils prefs) {
        return ApiServiceFactory.createService(PassengerApi.class, AppUrls.getTokenUrl(), prefs);
    }

    // JSON bodies: order/create, token/join/order/parcel/*, common/getAirport
    OrderApi2 provideHomeApi(PreferenceUtils prefs) {
        return ApiServiceFactory.createService(OrderApi2.class, AppUrls.getPassengerV2Url(), prefs);
    }

    // bare verbs on an order: cancel, status, info, list, waitFare
    OrderApi provideRouteApi(PreferenceUtils prefs) {
        return ApiServiceFactory.createService(OrderApi.class, AppUrls.getOrderTokenUrl(), prefs);
    }

    // carModelsLevel/list, specialOrder/*, token/specialOrder/getRealtimeFare
    SpecialOrderApi provideMessageApi(PreferenceUtils prefs) {
        return ApiServiceFactory.createService(SpecialOrderApi.class, AppUrls.getPassengerApiUrlV1(), prefs);
    }

    // express/order/*, token/express/order/getRealTimeFare
    ExpressApi providePayApi(PreferenceUtils prefs) {
        return ApiServiceFactory.createService(ExpressApi.class, AppUrls.getPassengerApiUrl(), prefs);
    }

    // pay/callback, checkPay, order/removePayCache, privacyNum/queryBinding
    CarApi provideCarApi(PreferenceUtils prefs) {
        return ApiServiceFactory.createService(CarApi.class, AppUrls.getCommonUrl(), prefs);
    }

    // JSON bodies carrying "identity": getConfig/1, getPrivacyPolicy, tag/list, fare items
    FareApi provideOrderApi(PreferenceUtils prefs) {
        return ApiServiceFactory.createService(FareApi.class, AppUrls.getCommonV2Url(), prefs);
    }

    // join/*, token/join/order/*
    CarpoolApi provideLoginApi(PreferenceUtils prefs) {
        return ApiServiceFactory.createService(CarpoolApi.class, AppUrls.getPassengerApiUrlV1(), prefs);
    }
}
