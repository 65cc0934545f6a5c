/*
 * Wraps a nullable match flag: getIsMatchOk reports true only for 1, and false for null or any
 * other value.
 */
package com.zenmevex.passenger.data.entity;

/**
 * 完全匹配的行程校验
 */

public class CarpoolPointMatchedByAreaSiteCheckEntity {

    /**
     * isMatchOk : 1-合格
     */

    private Integer isMatchOk;

    public boolean getIsMatchOk() {
        if(null == isMatchOk){
            return false;
        }
        return isMatchOk == 1;
    }

    public void setIsMatchOk(int isMatchOk) {
        this.isMatchOk = isMatchOk;
    }
}
