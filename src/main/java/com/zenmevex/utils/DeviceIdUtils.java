/*
 * Produces a device identifier string. When both the app's target SDK and the running system are
 * above Android P, it derives a UUID from the Android ID, falling back to a hardware-based UUID
 * and finally to a random one. Otherwise it returns the telephony device ID, which is null when
 * phone-state permission is not granted, so callers on that path must handle null.
 */
package com.zenmevex.utils;

import android.Manifest.permission;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceIdUtils {

    public static String getDeviceId(Context context) {
        if ((context.getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.P)
                && (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)) {
            return getAndroidIdUuid(context);
        } else {
            // 获取设备id
            return getImei(context);
        }

    }

    /**
     * @return IMEI
     */
    private static String getImei(Context context) {
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // TelephonyManager.getDeviceId()
        // 返回GSM手机的IMEI和CDMA手机的MEID，对应于设置里面的"IMEI/MEID"
        // 在Android 6.0系统上，IMEI需要READ_PHONE_STATE权限
        if (ContextCompat.checkSelfPermission(context, permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            // No exception is thrown without the permission; the caller simply receives null.
            return null;
        }
        return telephonyManager.getDeviceId();
    }


    private static String buildFallbackId(Context context) {
        String cpuAbi = Build.CPU_ABI;
        // "35" followed by one digit per Build field, each its string length mod 10, giving 15
        // characters; a 12-character MODEL, for example, contributes "2".
        String m_szDevIDShort =
                "35" +
                        (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                        ((cpuAbi != null ? cpuAbi.length() : 0) % 10) + (Build.DEVICE.length() % 10) +
                        (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) +
                        (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) +
                        (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) +
                        (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) +
                        (Build.USER.length() % 10); //13 位

        String serial = null;

        // Only getAndroidIdUuid calls this method, and only when SDK_INT is above P. In practice
        // the else branch therefore runs, and the result includes a fresh random UUID, so it
        // differs on every call.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (ContextCompat.checkSelfPermission(context, permission.READ_PHONE_STATE)
                            != PackageManager.PERMISSION_GRANTED) {
                        return null;
                    }
                    serial = Build.getSerial();
                } else {
                    serial = Build.SERIAL;
                }
                // 使用硬件信息拼凑出来的15位号码
                return new UUID(m_szDevIDShort.hashCode(),
                        serial.hashCode()).toString();
            } catch (Exception e) {
                serial = "serial";// 随便一个初始化
            }
        } else {
            serial = "unknown";
        }
        serial += UUID.randomUUID().toString();

        // 使用硬件信息拼凑出来的15位号码
        return new UUID(m_szDevIDShort.hashCode(),
                serial.hashCode()).toString();
    }

    private static String getAndroidIdUuid(Context context) {
        // 通过这些信息获取的设备id，意外重置也可能发生变化
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        String uniqueID = null;
        if (!TextUtils.isEmpty(androidId)) {
            // Skipping this value leaves uniqueID null, so the fallback below decides the ID.
            if (!"9774d56d682e549c".equals(androidId)) { // 去除某些会导致冲突的设备
                try {
                    // nameUUIDFromBytes yields a name-based UUID, so the same Android ID always
                    // maps to the same string.
                    uniqueID = UUID.nameUUIDFromBytes(androidId.getBytes(
                            "utf8")).toString();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        }

        if (TextUtils.isEmpty(uniqueID)) {
            uniqueID = buildFallbackId(context);
        }

        // Guarantees a non-empty result whatever buildFallbackId returns.
        if (TextUtils.isEmpty(uniqueID)) {
            uniqueID = UUID.randomUUID().toString();
        }

        return uniqueID;
    }


}
