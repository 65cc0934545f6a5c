/*
 * Wraps one mobile-number string, which is stored and returned without formatting or checks and
 * reads null until set.
 */
package com.zenmevex.passenger.data.entity;

public class PrivateNumberEntity {
    private String privacyMobile;

    public String getPrivacyMobile() {
        return privacyMobile;
    }

    public void setPrivacyMobile(String privacyMobile) {
        this.privacyMobile = privacyMobile;
    }
}
