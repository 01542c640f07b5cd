package com.github.tvbox.osc.base;

import android.app.Application;
import android.content.Context;

import com.lorretec.AppDatabase;
import com.lorretec.ExecutorHolder;
import com.lorretec.PreloadRunnable;
import com.github.tvbox.osc.bean.VodInfo;

/** The application: the host creates it first; the other classes reach it through getInstance. */
public class App extends Application {
    public static final Companion Companion = new Companion();
    private static App instance;
    /** The video playing now; the player switches its lines. */
    public VodInfo vodInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppDatabase.init(this);
        ExecutorHolder.CACHED_EXECUTOR.execute(PreloadRunnable.INSTANCE);
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static final class Companion {
        public App getInstance() {
            return instance;
        }

        public Context getAppContext() {
            return instance;
        }
    }
}
