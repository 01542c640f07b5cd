/*
 * Builds media data source factories that fetch over HTTP through OkHttp. A single shared instance
 * holds the application context and a user agent derived from the app name. It lazily creates one
 * OkHttp factory, and every returned factory wraps that one.
 */
package com.lorretec;

import android.content.Context;

import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.okhttp.OkHttpDataSource;

import okhttp3.OkHttpClient;

public final class DataSourceManager {
    public static DataSourceManager instance;
    public final Context appContext;
    public final String userAgent;
    /**
     * Read only when the HTTP factory is first built, so it takes effect only if it is assigned
     * before the first createDataSourceFactory call.
     */
    public OkHttpClient okHttpClient = null;
    public OkHttpDataSource.Factory httpFactory;

    public DataSourceManager(final Context context) {
        // The application context is kept so that the shared instance does not hold on to an
        // Activity.
        appContext = context.getApplicationContext();
        userAgent = Util.getUserAgent(appContext, appContext.getApplicationInfo().name);
    }

    /**
     * The context argument matters only on the first call; later calls return the existing
     * instance.
     */
    public static DataSourceManager getInstance(final Context context) {
        if (instance == null) {
            synchronized (DataSourceManager.class) {
                if (instance == null) instance = new DataSourceManager(context);
            }
        }
        return instance;
    }

    public final DataSource.Factory createDataSourceFactory() {
        final Context context = appContext;
        if (httpFactory == null) {
            httpFactory = new OkHttpDataSource.Factory(okHttpClient).setUserAgent(userAgent);
        }
        // Each call returns a new wrapper, but all wrappers share the cached HTTP factory.
        return new DefaultDataSourceFactory(context, httpFactory);
    }
}
