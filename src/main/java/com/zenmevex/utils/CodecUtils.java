/*
 * Static helpers for UTF-8 URL encoding and decoding, and for Base64 conversion through the
 * com.zenmevex.utils.v encoder and decoder; each call creates a fresh coder. RsaUtils extends this
 * class to reach them.
 */
package com.zenmevex.utils;

import java.net.URLDecoder;
import java.net.URLEncoder;

public class CodecUtils {
    public static String urlDecode(String str) throws Exception {
        return URLDecoder.decode(str, "UTF-8");
    }

    public static byte[] base64Decode(String str) throws Exception {
        com.zenmevex.utils.v.Base64Decoder decoder = new com.zenmevex.utils.v.Base64Decoder();
        return decoder.decode(str);
    }

    public static String urlEncode(String str) throws Exception {
        return URLEncoder.encode(str, "UTF-8");
    }

    public static String base64Encode(byte[] bytes) throws Exception {
        com.zenmevex.utils.v.Base64Encoder encoder = new com.zenmevex.utils.v.Base64Encoder();
        return encoder.encode(bytes);
    }

}
