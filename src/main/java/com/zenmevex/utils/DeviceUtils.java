/*
 * Reads the app's version name, the OS release, the device model and the CHANNEL meta-data, and
 * returns empty strings where the package lookup fails.
 */
package com.zenmevex.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 设备信息（设备id见 DeviceIdUtils）
 */
public class DeviceUtils {

    /**
     * 应用版本名
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package rarely fails, but if it does, callers get ""
            // instead of an exception.
            return "";
        }
    }

    /**
     * 系统版本
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 机型
     */
    public static String getDeviceModel(Context context) {
        // The context parameter is not used; the model comes only from Build.
        return Build.MODEL;
    }

    /**
     * 渠道，取 manifest 中 meta-data "CHANNEL"，没有则为空串
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all, and the value may
            // be a number rather than text, so String.valueOf turns, for example, an Integer 1001
            // into "1001".
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
        return "";
    }
}
