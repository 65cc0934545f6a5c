/*
 * Stores the login token, a uuid and a map of extra request headers in PreferenceUtils, and reads
 * them back for the request interceptor. The headers are kept as one saved map: addHeader reads
 * it, adds or replaces one entry and writes the whole map back.
 */
package com.zenmevex.network;

import com.zenmevex.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求公共信息：token、乘客uuid及附加请求头，保存在 PreferenceUtils 中，由 RequestInterceptor 带到每个请求上
 */
public class RetrofitRequestTool {
    private static final String KEY_TOKEN = "token";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_HEADERS = "headers";

    public static String getToken(PreferenceUtils prefs) {
        // Returns null when no token has been saved.
        return prefs.getString(KEY_TOKEN, null);
    }

    public static void saveToken(PreferenceUtils prefs, String token) {
        prefs.putString(KEY_TOKEN, token);
    }

    public static String getUuid(PreferenceUtils prefs) {
        return prefs.getString(KEY_UUID, null);
    }

    public static void saveUuid(PreferenceUtils prefs, String uuid) {
        prefs.putString(KEY_UUID, uuid);
    }

    /**
     * 保存一个请求头，同名覆盖
     */
    public static void addHeader(PreferenceUtils prefs, String key, String value) {
        Map<String, String> headers = getHeaders(prefs);
        headers.put(key, value);
        prefs.putObject(KEY_HEADERS, headers);
    }

    /**
     * 已保存的请求头
     */
    public static Map<String, String> getHeaders(PreferenceUtils prefs) {
        Map<String, String> headers = new HashMap<>();
        // The map is read back as a raw HashMap, and each key and value is turned into a string,
        // so a stored null becomes the text "null".
        Map saved = prefs.getObject(KEY_HEADERS, HashMap.class);
        if (saved != null) {
            for (Object key : saved.keySet()) {
                headers.put(String.valueOf(key), String.valueOf(saved.get(key)));
            }
        }
        return headers;
    }
}
