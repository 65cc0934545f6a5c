/*
 * On a close-system-dialogs broadcast whose reason is the home key or recent apps, clears
 * LoginActivity.shouldShowAntiHijack. Any other reason or action leaves the flag unchanged.
 */
package com.zenmevex.passenger.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenmevex.passenger.module.login.LoginActivity;

/**
 * 监听系统对话框关闭广播（Home键、最近任务键）：用户主动离开登录页时不弹出防劫持提示
 */
public class CloseDialogReceiver extends BroadcastReceiver {

    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
            // Calling equals on the constant keeps a missing reason extra (null) from throwing;
            // null simply fails both checks.
            if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason) || SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
                LoginActivity.shouldShowAntiHijack = false;
            }
        }
    }
}
