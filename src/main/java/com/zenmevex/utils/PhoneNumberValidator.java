/*
 * Accepts only strings that are exactly 1, then a digit from 3 to 9, then nine more digits; for
 * example, 13812345678 passes and 12812345678 fails.
 */
package com.zenmevex.utils;

import android.text.TextUtils;

/**
 * 手机号校验
 */
public class PhoneNumberValidator {

    /**
     * 是否为11位大陆手机号
     */
    public static boolean isValid(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }
}
