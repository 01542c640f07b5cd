/*
 * Holds one shared HTTP setup: a main-thread Handler, global retry and cache defaults, and an
 * OkHttpClient built once in the private constructor. The constructor adds body-level logging and
 * sets 60-second read, write and connect timeouts. It builds a TLS socket factory on the
 * platform's default trust manager, hands the builder to DohConfig, and then gives DohConfig the
 * finished client. cancelTag and getOkHttpClient use that client, while getContext depends on
 * application being assigned from outside.
 */
package com.lorretec;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class HttpConfig {
    // 由内部类持有的单例
    public static class Holder {
        /**
         * Holder is initialized when Holder.instance is first read, so the client is built at that
         * point, and the JVM runs that initialization once even when several threads reach it.
         */
        public static HttpConfig instance = new HttpConfig();
    }

    //对应的全局Handler，方便内部使用
    public Handler mainHandler;
    public OkHttpClient okHttpClient;

    //---------------------------------------------------------------------------------//

    //全局参数
    public Application application;

    public int retryCount;//全局重试次数
    public long cacheTime;//全局缓存时间
    public CacheMode cacheMode;//全局缓存模式

    //------------------------------ 单例 ------------------------------//

    private HttpConfig() {
        //缓存模式，默认无缓存
        cacheMode = CacheMode.NO_CACHE;
        //缓存过期时间
        cacheTime = -1;
        //重试次数
        retryCount = 3;
        //创建一个全局的主线程Handler
        mainHandler = new Handler(Looper.getMainLooper());

        //构建OkHttpClient的相关参数配置
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        LoggingInterceptor loggingInterceptor = new LoggingInterceptor("OkGo");
        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setPrintLevel(LoggingInterceptor.LogLevel.BODY);
        //log级别
        loggingInterceptor.level = Level.INFO;
        // addInterceptor registers an application interceptor, so each call is logged once rather
        // than once per retry or redirect.
        builder.addInterceptor(loggingInterceptor);

        //全局的读取超时时间
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        //全局的写入超时时间
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        //全局的连接超时时间
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);

        final KeyManager[] keyManagers = SslHelper.getKeyManagers(null, null);
        X509TrustManager x509TrustManager = null;
        SSLSocketFactory sslSocketFactory = null;
        try {
            // Initializing with a null KeyStore makes the factory use the platform's default
            // trusted certificates; the first X509TrustManager it offers is kept.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    x509TrustManager = (X509TrustManager) trustManager;
                    break;
                }
            }
            if (x509TrustManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null SecureRandom lets the SSL context pick its default randomness source.
            sslContext.init(keyManagers, new TrustManager[]{x509TrustManager}, null);
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            // Any of these checked failures becomes an AssertionError, which aborts construction,
            // so reading Holder.instance fails instead of yielding a client without its TLS
            // settings.
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        }

        builder.sslSocketFactory(sslSocketFactory, x509TrustManager);
        DohConfig.init(builder);

        okHttpClient = builder.build();
        // DohConfig.dnsClient is pointed at this same client, which exists only after build().
        DohConfig.dnsClient = okHttpClient;
    }

    //---------------------------------------------------------------------------------//

    //根据Tag取消请求
    public void cancelTag(Object tag) {
        // Queued calls are cancelled before running ones; matching uses tag.equals, so a null tag
        // throws NullPointerException.
        for (okhttp3.Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (okhttp3.Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    //全局的上下文
    public Context getContext() {
        // Nothing in this class assigns application, so this throws until outside code sets it.
        Objects.requireNonNull(application, "please call OkGo.getInstance().init() first in application!");
        return application;
    }

    public OkHttpClient getOkHttpClient() {
        Objects.requireNonNull(okHttpClient, "please call OkGo.getInstance().setOkHttpClient() first in application!");
        return okHttpClient;
    }
}
