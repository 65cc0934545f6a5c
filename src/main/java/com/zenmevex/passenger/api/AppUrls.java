/*
 * Builds the absolute API prefixes from one shared base URL, each getter appending a fixed
 * versioned path to whatever setBaseUrl last stored.
 */
package com.zenmevex.passenger.api;

public final class AppUrls {

    /**
     * Read afresh by every getter, so setBaseUrl must run before any prefix is taken; a prefix
     * fetched earlier keeps the old base.
     */
    private static String baseUrl = "";

    // v1
    public static String getPassengerApiUrl() {
        return getBaseUrl() + "/api/v1/passenger/";
    }

    // v1
    public static String getPassengerApiUrlV1() {
        return getBaseUrl() + "/api/v1/passenger/";
    }

    // v2
    public static String getCommonV2Url() {
        return getBaseUrl() + "/api/v2/common/";
    }

    // v1
    public static String getCommonUrl() {
        return getBaseUrl() + "/api/v1/common/";
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getOrderTokenUrl() {
        // With base X this gives X/api/v1/passenger/token/order/, which is the token prefix plus
        // order/.
        return getBaseUrl() + "/api/v1/passenger/token/order/";
    }

    public static String getTokenUrl() {
        return getBaseUrl() + "/api/v1/passenger/token/";
    }

    public static String getPassengerV2Url() {
        return getBaseUrl() + "/api/v2/passenger/";
    }

    public static void setBaseUrl(String baseUrl) {
        AppUrls.baseUrl = baseUrl;
    }
}
