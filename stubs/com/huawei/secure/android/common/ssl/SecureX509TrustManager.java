// Stand-in for the vendor secure trust manager: the system CAs plus the loopback stub server's certificate.
package com.huawei.secure.android.common.ssl;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SecureX509TrustManager implements X509TrustManager {
    /** PKCS12 key store of the loopback stub server (its password is fixed). */
    private static final String KEYSTORE_PROPERTY = "stub.server.keystore";
    private static final String KEYSTORE_DEFAULT = "target/stub-server.p12";
    private static final char[] KEYSTORE_PASSWORD = "stubpass".toCharArray();

    /** Trust managers tried in order: the system CAs first, then the stub server's certificate. */
    private final List<X509TrustManager> mTrustManagers = new ArrayList<>();

    public SecureX509TrustManager(Context context)
            throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException {
        mTrustManagers.add(trustManagerOf(null));
        File file = new File(System.getProperty(KEYSTORE_PROPERTY, KEYSTORE_DEFAULT));
        if (file.isFile()) {
            KeyStore serverStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(file)) {
                serverStore.load(in, KEYSTORE_PASSWORD);
            }
            // Only the certificates become trust anchors, whatever kind of entry holds them.
            KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
            trusted.load(null, null);
            for (String alias : Collections.list(serverStore.aliases())) {
                Certificate cert = serverStore.getCertificate(alias);
                if (cert != null) {
                    trusted.setCertificateEntry(alias, cert);
                }
            }
            mTrustManagers.add(trustManagerOf(trusted));
        }
    }

    private static X509TrustManager trustManagerOf(KeyStore keyStore)
            throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new KeyStoreException("no X509TrustManager");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        CertificateException last = null;
        for (X509TrustManager manager : mTrustManagers) {
            try {
                manager.checkClientTrusted(chain, authType);
                return;
            } catch (CertificateException e) {
                last = e;
            }
        }
        throw last;
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        CertificateException last = null;
        for (X509TrustManager manager : mTrustManagers) {
            try {
                manager.checkServerTrusted(chain, authType);
                return;
            } catch (CertificateException e) {
                last = e;
            }
        }
        throw last;
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        List<X509Certificate> issuers = new ArrayList<>();
        for (X509TrustManager manager : mTrustManagers) {
            issuers.addAll(Arrays.asList(manager.getAcceptedIssuers()));
        }
        return issuers.toArray(new X509Certificate[0]);
    }
}
