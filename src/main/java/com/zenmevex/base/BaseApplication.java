/*
 * Passes the Application to ToastUtils.init when the process starts, ahead of BaseView's
 * ToastUtils.getInstance() calls.
 */
package com.zenmevex.base;

import android.app.Application;

import com.zenmevex.utils.ToastUtils;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
    }
}
