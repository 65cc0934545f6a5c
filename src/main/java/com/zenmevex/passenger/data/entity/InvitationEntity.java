/*
 * Wraps a single boolean result; a missing value reads as false, the primitive default.
 */
package com.zenmevex.passenger.data.entity;

/**
 * --------------城市是否开通邀请活动（marketing/isOpenCity）
 */
public class InvitationEntity {

    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
