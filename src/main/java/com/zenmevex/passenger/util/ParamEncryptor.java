/*
 * Encrypts a request parameter in two layers, padding the inner ciphertext with 8 random
 * alphanumeric characters on each side; null or empty input gives null.
 */
package com.zenmevex.passenger.util;

import android.text.TextUtils;

import com.zenmevex.utils.crypto.CryptoUtil;

import java.util.Random;

public class ParamEncryptor {

    private static final String KEY1 = "KEY1_PLACEHOLDER";
    private static final String KEY2 = "KEY2_PLACEHOLDER";

    public static String encryptParam(String param) {
        if(TextUtils.isEmpty(param)) {
            return null;
        }
        param = randomString(8) + CryptoUtil.encrypt(param, KEY1) + randomString(8);
        param = CryptoUtil.encrypt(param, KEY2);
        // Turns every + into - and every / into _ so the value holds neither character, both of
        // which have special meaning in URLs.
        param = param.replaceAll("\\+", "-").replaceAll("/", "_");
        return param;
    }

    /**
     * Draws count characters uniformly from 62 letters and digits, using a new Random on each
     * call.
     */
    private static String randomString(int count) {
        Random r = new Random();
        StringBuilder sb = new StringBuilder();
        String sub = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        for (int i = 0; i < count; i++) {
            char ch = sub.charAt(r.nextInt(sub.length()));
            sb.append(ch);
        }
        return sb.toString();
    }
}
