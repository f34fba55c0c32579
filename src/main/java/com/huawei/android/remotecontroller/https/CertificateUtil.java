/*
 * Supplies the TLS pieces that BaseRestfulService installs on its client. These are a
 * SecureSSLSocketFactoryNew seeded from getSecureRandom, a process-wide X509 trust manager created
 * lazily, and a new StrictHostnameVerifier per call. The socket factory and trust manager builders
 * log their checked exceptions and return null instead of throwing, so callers must handle null.
 * The trust manager is cached in a volatile field guarded by LOCK, so concurrent first callers
 * build it once.
 */
package com.huawei.android.remotecontroller.https;

import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.remotecontroller.appfeature.LogUtils;
import com.huawei.secure.android.common.encrypt.utils.EncryptUtil;
import com.huawei.secure.android.common.ssl.SecureSSLSocketFactoryNew;
import com.huawei.secure.android.common.ssl.SecureX509SingleInstance;
import com.huawei.secure.android.common.ssl.SecureX509TrustManager;
import com.huawei.secure.android.common.ssl.hostname.StrictHostnameVerifier;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class CertificateUtil {
    /**
     * 日志TAG
     */
    public static final String TAG = "CertificateUtil";

    /**
     * Guards only the first creation of sX509TrustManager; reads after that take no lock.
     */
    public static final Object LOCK = new Object();

    /**
     * Volatile, so a thread that sees it non-null outside the lock also sees a fully built
     * instance.
     */
    public static volatile X509TrustManager sX509TrustManager;

    /**
     * 设置HTTPS加密
     *
     * @return SSLSocketFactory
     */
    public static SSLSocketFactory getSslSocketFactory() {
        SSLSocketFactory sslSocketFactory = null;
        try {
            // Any listed checked exception leaves the result null, and BaseRestfulService then
            // skips installing a custom socket factory.
            sslSocketFactory = SecureSSLSocketFactoryNew.getInstance(RemoteControllerApplication.getAppContext(),
                getSecureRandom());
        } catch (IOException e) {
            LogUtils.w(TAG, "get sslSocket factory io fail");
        } catch (NoSuchAlgorithmException e) {
            LogUtils.w(TAG, "no such algorithm");
        } catch (CertificateException e) {
            LogUtils.w(TAG, "get certificate fail");
        } catch (KeyStoreException e) {
            LogUtils.w(TAG, "key store fail");
        } catch (IllegalAccessException e) {
            LogUtils.w(TAG, "illegal access exception");
        } catch (KeyManagementException e) {
            LogUtils.w(TAG, "key management exception");
        }
        return sslSocketFactory;
    }

    /**
     * 获得X509TrustManager实例
     *
     * @return X509TrustManager
     */
    public static X509TrustManager getX509TrustManager() {
        // Double-checked locking: the unlocked check serves the cached instance, and the check
        // inside the lock stops two first callers from both building one. If creation fails, the
        // field stays null and the next call tries again.
        if (sX509TrustManager != null) {
            return sX509TrustManager;
        }
        synchronized (LOCK) {
            if (sX509TrustManager == null) {
                sX509TrustManager = initAegisTrustManager();
            }
        }
        return sX509TrustManager;
    }

    /**
     * 获取 HostnameVerifier
     *
     * @return HostnameVerifier 主机名区分器
     */
    public static HostnameVerifier getHostnameVerifier() {
        // A new verifier on every call; nothing is cached.
        return new StrictHostnameVerifier();
    }

    /**
     * Returns null for any of the four caught exceptions, logged at info level; other exceptions
     * propagate to getX509TrustManager.
     */
    public static X509TrustManager initAegisTrustManager() {
        SecureX509TrustManager aegisTrustManager = null;
        try {
            aegisTrustManager = SecureX509SingleInstance.getInstance(RemoteControllerApplication.getAppContext());
            LogUtils.i(TAG, "initAegisX509TrustManager is active");
        } catch (IOException e) {
            LogUtils.i(TAG, "init aegisTrustManager IO exception");
        } catch (NoSuchAlgorithmException e) {
            LogUtils.i(TAG, "no such algorithm");
        } catch (CertificateException e) {
            LogUtils.i(TAG, "certificate init fail");
        } catch (KeyStoreException e) {
            LogUtils.i(TAG, "key store fail");
        }
        return aegisTrustManager;
    }

    /**
     * 生成SecureRandom
     *
     * @return SecureRandom
     */
    public static SecureRandom getSecureRandom() {
        // 打开BouncyCastle开关
        EncryptUtil.setBouncycastleFlag(true);
        // Falls back to a platform SecureRandom when genSecureRandom returns null, so the caller
        // always gets a non-null generator.
        SecureRandom secureRandomNew = EncryptUtil.genSecureRandom();
        if (secureRandomNew != null) {
            return secureRandomNew;
        } else {
            return new SecureRandom();
        }
    }
}
