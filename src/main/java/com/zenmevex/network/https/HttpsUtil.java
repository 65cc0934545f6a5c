/*
 * Holds one process-wide client key and certificate chain, read lazily from the PKCS#12 file
 * client.p12 on the classpath. loadCertificateAndPrivateKey must succeed before the getters return
 * anything but null. Once both fields are set, later calls return true without reading the file
 * again. The first key entry found in the store is the one kept.
 */
package com.zenmevex.network.https;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

/**
 * WebView 客户端证书：从 apk 的 assets/client.p12（PKCS#12）读取私钥和证书链。
 * 没有证书文件时 loadCertificateAndPrivateKey 返回 false。
 */
public class HttpsUtil {
    private static final String CERT_FILE = "assets/client.p12";
    private static final String CERT_PASSWORD = "CERT_PASSWORD_PLACEHOLDER";

    private static HttpsUtil instance;

    private PrivateKey privateKey;
    private X509Certificate[] certificates;

    public static HttpsUtil getInstance() {
        if (instance == null) {
            synchronized (HttpsUtil.class) {
                if (instance == null) {
                    instance = new HttpsUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 读取私钥和证书，成功返回 true
     */
    public boolean loadCertificateAndPrivateKey() {
        if (privateKey != null && certificates != null) {
            return true;
        }
        // getResourceAsStream returns null when the file is absent, and that case returns false
        // rather than raising an error.
        try (InputStream in = HttpsUtil.class.getClassLoader().getResourceAsStream(CERT_FILE)) {
            if (in == null) {
                return false;
            }
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, CERT_PASSWORD.toCharArray());
            Enumeration<String> aliases = keyStore.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                // Aliases that hold only a trusted certificate are skipped, and the first alias
                // with a key decides the result.
                if (keyStore.isKeyEntry(alias)) {
                    Certificate[] chain = keyStore.getCertificateChain(alias);
                    X509Certificate[] x509 = new X509Certificate[chain.length];
                    for (int i = 0; i < chain.length; i++) {
                        x509[i] = (X509Certificate) chain[i];
                    }
                    privateKey = (PrivateKey) keyStore.getKey(alias, CERT_PASSWORD.toCharArray());
                    certificates = x509;
                    return true;
                }
            }
        } catch (Exception e) {
            // Any failure to open, load or read the store is printed and reported as false, and
            // the fields are left as they were.
            e.printStackTrace();
        }
        return false;
    }

    public PrivateKey getPrivateKey() {
        return privateKey;
    }

    public X509Certificate[] getCertificates() {
        return certificates;
    }
}
