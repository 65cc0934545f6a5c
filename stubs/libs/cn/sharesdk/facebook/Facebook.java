/*
 * Stand-in for ShareSDK's cn.sharesdk.facebook.Facebook platform (the SDK is served by no registry):
 * shares through the Facebook app.
 */
package cn.sharesdk.facebook;

import cn.sharesdk.framework.Platform;

public class Facebook extends Platform {

    public static final String NAME = "Facebook";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getClientPackage() {
        return "com.facebook.katana";
    }

    @Override
    protected Throwable clientNotExist() {
        return new RuntimeException();
    }
}
