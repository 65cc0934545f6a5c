/*
 * Stand-in for ShareSDK's cn.sharesdk.tencent.qzone.QZone platform (the SDK is served by no registry):
 * shares through the QQ app.
 */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {

    public static final String NAME = "QZone";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getClientPackage() {
        return "com.tencent.mobileqq";
    }

    @Override
    protected Throwable clientNotExist() {
        return new cn.sharesdk.tencent.qq.QQClientNotExistException();
    }
}
