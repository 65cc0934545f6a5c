/*
 * Encrypts with an RSA public key and decrypts with a private key, both given as Base64 key text
 * (X.509 for public, PKCS#8 for private). The byte methods throw on failure. The String wrappers
 * convert through UTF-8 and Base64 and return null on any error. Both directions feed the data
 * through doFinalInBlocks, because one RSA operation can only process a bounded amount of data.
 */
package com.zenmevex.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

/**
 * RSA加密工具类
 */
public class RsaUtils extends CodecUtils {

    private static byte[] doFinalInBlocks(Cipher cipher, byte[] source, int blockSize)
            throws IOException, BadPaddingException, IllegalBlockSizeException {
        // Without this guard a zero size would loop forever, since the remaining length would
        // never shrink.
        if (blockSize <= 0) {
            throw new RuntimeException("分段大小必须大于0");
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int len = source.length;
        int i = 0;
        // Each chunk is a separate doFinal call, and the outputs are concatenated; 300 bytes at
        // block size 117 run as 117, 117 and 66. Empty input skips the loop and yields an empty
        // array.
        while (len - i * blockSize > 0) {
            byte[] cache;
            int rLength = len - i * blockSize;
            if (rLength > blockSize) {
                cache = cipher.doFinal(source, i * blockSize, blockSize);
            } else {
                cache = cipher.doFinal(source, i * blockSize, rLength);
            }
            out.write(cache, 0, cache.length);
            i++;
        }
        byte[] output = out.toByteArray();
        out.close();

        return output;
    }

    /**
     * RSA私钥解密
     *
     * @param content    字符串内容
     * @param privateKey 私钥
     * @return 原始信息
     */
    public static String rsaDecryptString(String content, String privateKey) {
        try {
            return new String(rsaDecrypt(base64Decode(content), privateKey), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * RSA私钥解密
     *
     * @param content    密文内容
     * @param privateKey 私钥
     * @return 原始字串的字节信息
     */
    public static byte[] rsaDecrypt(byte[] content, String privateKey) throws Exception {
        byte[] keyBytes = base64Decode(privateKey);

        PKCS8EncodedKeySpec pKCS8EncodedKeySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey key = keyFactory.generatePrivate(pKCS8EncodedKeySpec);

        Cipher cipher = Cipher.getInstance("RSA/NONE/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        // The fixed 128 is one ciphertext block of a 1024-bit key, so content must be a whole
        // multiple of 128 bytes, as rsaEncrypt produces.
        return doFinalInBlocks(cipher, content, 128);
    }

    /**
     * RSA公钥加密
     *
     * @param content   原始字串内容
     * @param publicKey 公钥
     * @return BASE64编码后的加密字串
     */
    public static String rsaEncryptString(String content, String publicKey) {
        try {
            return base64Encode(rsaEncrypt(content.getBytes("UTF-8"), publicKey));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * RSA公钥加密
     *
     * @param content   原始序列
     * @param publicKey 公钥
     * @return 加密后的字节序列
     */
    public static byte[] rsaEncrypt(byte[] content, String publicKey)
            throws Exception {
        byte[] keyBytes = base64Decode(publicKey);

        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey key = keyFactory.generatePublic(x509EncodedKeySpec);

        Cipher cipher = Cipher.getInstance("RSA/NONE/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // 117 is 128 minus the 11 bytes PKCS#1 v1.5 padding needs, the most plaintext one 1024-bit
        // block holds. Each chunk encrypts to 128 bytes, so the 300-byte example becomes 384.
        return doFinalInBlocks(cipher, content, 128 - 11);
    }
}
