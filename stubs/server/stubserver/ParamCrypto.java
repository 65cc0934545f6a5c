package stubserver;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reverses passenger/util/ParamEncryptor.encryptParam:
 * urlsafe( CryptoUtil.encrypt( rnd8 + CryptoUtil.encrypt(s, KEY1) + rnd8, KEY2 ) ), '+' as '-' and '/' as '_'.
 * CryptoUtil.decrypt(String, String) of the app is used when it is on the class path (tests); otherwise the same
 * cipher as the app's CryptoUtil: AES/ECB/PKCS5Padding, key = the key string's UTF-8 bytes, Base64 text.
 * A value that does not decrypt and is already plain digits is taken as it is (hand-made requests).
 */
final class ParamCrypto {

    static final String KEY1 = "KEY1_PLACEHOLDER";
    static final String KEY2 = "KEY2_PLACEHOLDER";

    private ParamCrypto() {
    }

    static String decryptParam(String param) {
        if (param == null) return null;
        try {
            String outer = param.replace('-', '+').replace('_', '/');
            String mid = decrypt(outer, KEY2);
            String inner = mid.substring(8, mid.length() - 8);
            return decrypt(inner, KEY1);
        } catch (Exception e) {
            return param.matches("\\d+") ? param : null;
        }
    }

    private static String decrypt(String data, String key) throws Exception {
        try {
            Class<?> c = Class.forName("com.zenmevex.utils.crypto.CryptoUtil");
            Method m = c.getMethod("decrypt", String.class, String.class);
            Object r = m.invoke(null, data, key);
            if (r != null) return (String) r;
        } catch (ClassNotFoundException | NoSuchMethodException | LinkageError ignored) {
            // not on the class path: same algorithm below
        } catch (Exception e) {
            // fall through to the plain algorithm
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] raw = Base64.getMimeDecoder().decode(data.trim());
        return new String(cipher.doFinal(raw), StandardCharsets.UTF_8);
    }

    /** The app's encryptParam, for tests and hand-made requests. */
    static String encryptParam(String s) throws Exception {
        String inner = "abcdefgh" + encrypt(s, KEY1) + "hgfedcba";
        return encrypt(inner, KEY2).replace('+', '-').replace('/', '_');
    }

    private static String encrypt(String s, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(s.getBytes(StandardCharsets.UTF_8)));
    }
}
