/*
 * Holds a service phone string and the https and privacyNumber flags, each with a plain getter and
 * setter; both flags read false and the phone reads null until set.
 */
package com.zenmevex.passenger.data.entity;

public class CommonValueEntity {
    private String serviceTel;

    private boolean https;//是否支持图片上传 https，true 支持
    private boolean privacyNumber;

    public String getServiceTel() {
        return serviceTel;
    }

    public boolean isHttps() {
        return https;
    }

    public boolean isPrivacyNumber() {
        return privacyNumber;
    }

    public void setHttps(boolean https) {
        this.https = https;
    }

    public void setPrivacyNumber(boolean privacyNumber) {
        this.privacyNumber = privacyNumber;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }
}
