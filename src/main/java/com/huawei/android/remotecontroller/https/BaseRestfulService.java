/*
 * Builds one shared OkHttpClient when the class is first loaded and exposes it through getClient.
 * initHttpClient pulls the socket factory, trust manager and hostname verifier from
 * CertificateUtil and applies each one only when it is non-null. It then sets 20-second connect,
 * write and read timeouts and a bounded dispatcher. It also adds DynamicTimeoutInterceptor, so a
 * single request can override those timeouts through a timeout header. Calling initHttpClient
 * again replaces both static fields with a new builder and client.
 */
package com.huawei.android.remotecontroller.https;

import android.text.TextUtils;

import com.huawei.remotecontroller.appfeature.LogUtils;

import java.io.IOException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Dispatcher;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

public class BaseRestfulService {
    public static OkHttpClient client;

    public static OkHttpClient.Builder clientBuilder;

    static {
        initHttpClient();
    }

    public static void initHttpClient() {
        LogUtils.i("BaseRestfulService", "enter initHttpClient");
        SSLSocketFactory sslSocketFactory = CertificateUtil.getSslSocketFactory();
        HostnameVerifier verifier = CertificateUtil.getHostnameVerifier();
        X509TrustManager x509TrustManager = CertificateUtil.getX509TrustManager();

        clientBuilder = new OkHttpClient.Builder();
        // The socket factory is applied only together with a trust manager; if either is missing,
        // the builder keeps OkHttp's default TLS setup.
        if (sslSocketFactory != null && x509TrustManager != null) {
            clientBuilder.sslSocketFactory(sslSocketFactory, x509TrustManager);
        }
        if (verifier != null) {
            clientBuilder.hostnameVerifier(verifier);
        }

        // With no core threads and a SynchronousQueue, each task needs an idle thread or a new one
        // up to 10, and idle threads exit after 60 s. Because the dispatcher runs at most 5 calls
        // at once, its calls stay under that cap.
        ThreadPoolExecutor executorService = new ThreadPoolExecutor(0,
                10, 60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), Util.threadFactory("restful", false));

        Dispatcher dispatcher = new Dispatcher(executorService);
        // Calls enqueued beyond 5 running ones wait inside the dispatcher until one finishes.
        dispatcher.setMaxRequests(5);

        clientBuilder.connectTimeout(20000L, TimeUnit.MILLISECONDS);
        clientBuilder.writeTimeout(20000L, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(20000L, TimeUnit.MILLISECONDS);
        // Registered as an application interceptor, so it runs before the connection is made and
        // its per-chain connect timeout can still take effect.
        clientBuilder.addInterceptor(new DynamicTimeoutInterceptor());
        clientBuilder.dispatcher(dispatcher);
        client = clientBuilder.build();
    }

    public static OkHttpClient getClient() {
        return client;
    }

    /**
     * 按请求头"timeout"中的毫秒数为单个请求设置超时时间
     */
    public static class DynamicTimeoutInterceptor implements Interceptor {
        private DynamicTimeoutInterceptor() {
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            if (chain == null) {
                LogUtils.e("BaseRestfulService", "chain is null");
                return new Response.Builder().build();
            }

            Request request = chain.request();
            if (request == null) {
                LogUtils.e("BaseRestfulService", "intercept request is null");
                return new Response.Builder().build();
            }

            Headers headers = request.headers();
            if (headers == null || TextUtils.isEmpty(headers.get("timeout"))) {
                return chain.proceed(request);
            }

            // A missing or non-numeric value leaves time at 0, which keeps the client-wide 20 s
            // limits; a header of timeout: 5000 gives 5 s for connect, write and read.
            int time = 0;
            try {
                time = Integer.parseInt(headers.get("timeout"));
            } catch (NumberFormatException e) {
                LogUtils.w("BaseRestfulService", "set timeout err");
            }

            if (time != 0) {
                return chain.withConnectTimeout(time, TimeUnit.MILLISECONDS)
                        .withWriteTimeout(time, TimeUnit.MILLISECONDS)
                        .withReadTimeout(time, TimeUnit.MILLISECONDS)
                        .proceed(request);
            } else {
                return chain.proceed(request);
            }
        }
    };
}
