/*
 * Lists agreement and information pages, each with a display title returned by toString and a
 * relative page path that some constants leave null.
 */
package com.zenmevex.passenger.model;

import java.io.Serializable;

/**
 * 协议类型相关
 */

public enum ProtocolType implements Serializable {
    USER_AGREEMENT("用户协议", null),
    PRIVACY_POLICY("隐私策略", null),
    PRICING_RULE("计价规则", "/h5/common/rulePrice"),
    CANCEL_RULE("取消规则", "/h5/passenger/cancelRule"),
    ABOUT_US("关于我们", "/h5/common/about"),
    WALLET_RULE("充值协议", "/h5/common/rechargeExplain"),
    ACTIVITY_CENTER("活动中心", null),
    COMMON_PROBLEMS("常见问题", null),
    GOODS_AGREEMENT("跨城小件契约条款", null), // 寄件协议
    RECORDING("录音信息收集及隐私保护协议", null);

    private String title;
    private String url;
    ProtocolType(String title, String url) {
        this.title = title;
        this.url = url;
    }

    /**
     * Appends a fixed appid query to the stored path, so ABOUT_US yields a relative path beginning
     * "/h5/common/about?appid=".
     */
    public String getAppUrl(){
        return url + "?appid=YOUR_APP_ID";
    }

    @Override
    public String toString() {
        return title;
    }
}
