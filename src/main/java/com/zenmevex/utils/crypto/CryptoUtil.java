/*
 * Encrypts UTF-8 text with AES and returns the cipher bytes as single-line Base64.
 */
package com.zenmevex.utils.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密，密钥为给定文本的 UTF-8 字节，结果为 Base64 文本
 */
public class CryptoUtil {

    public static String encrypt(String data, String key) {
        try {
            // AES accepts only keys of 16, 24 or 32 bytes; any other length makes init throw, and
            // that error is rethrown below.
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            // Every failure, including a null data or key, surfaces as an unchecked
            // IllegalStateException, so callers get either text or an exception.
            throw new IllegalStateException("encrypt failed", e);
        }
    }
}
