/*
 * Decodes Base64 text into raw bytes and accepts wrapped input.
 */
package com.zenmevex.utils.v;

import android.util.Base64;

/**
 * Base64 文本 -> 字节数组
 */
public class Base64Decoder {

    public byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
