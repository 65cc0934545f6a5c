/*
 * Converts strings to and from Base64 over their UTF-8 bytes.
 */
package com.zenmevex.utils.v;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 字符串 Base64 编解码（本地存储用），null 原样返回
 */
public class Base64Codec {

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        // NO_WRAP keeps the output on one line with no line breaks.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        // DEFAULT decoding also accepts wrapped input; text that is not valid Base64 throws
        // IllegalArgumentException.
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
