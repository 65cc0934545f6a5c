/*
 * Encodes raw bytes as Base64 text on a single line.
 */
package com.zenmevex.utils.v;

import android.util.Base64;

/**
 * 字节数组 -> Base64 文本
 */
public class Base64Encoder {

    public String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
