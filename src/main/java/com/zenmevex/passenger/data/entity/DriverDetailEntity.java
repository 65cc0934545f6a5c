/*
 * Pairs one DriverEntity with a list of TagEntity evaluation tags; the sample in the comment shows
 * each tag carrying a name.
 */
package com.zenmevex.passenger.data.entity;

import java.util.List;

public class DriverDetailEntity {
    /**
     * evaluateCount : [{"name":"好评"},{"name":"无异味"}]
     */

    private List<TagEntity> evaluateCount;
    /**
     * Null until setUserInfo is called, and callers reach the driver's fields through it.
     */
    private DriverEntity userInfo;

    public List<TagEntity> getEvaluateCount() {
        return evaluateCount;
    }

    public DriverEntity getUserInfo() {
        return userInfo;
    }

    public void setEvaluateCount(List<TagEntity> evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    public void setUserInfo(DriverEntity userInfo) {
        this.userInfo = userInfo;
    }
}
