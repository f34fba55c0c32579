// Stand-in for the vendor secure trust manager holder: one lazily made instance.
package com.huawei.secure.android.common.ssl;

import android.content.Context;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public class SecureX509SingleInstance {
    private static volatile SecureX509TrustManager sInstance;

    public static SecureX509TrustManager getInstance(Context context)
            throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException {
        if (sInstance == null) {
            synchronized (SecureX509SingleInstance.class) {
                if (sInstance == null) {
                    sInstance = new SecureX509TrustManager(context);
                }
            }
        }
        return sInstance;
    }
}
