package com.github.tvbox.osc.base;

import android.app.Application;
import android.content.Context;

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
    }

    public static App getInstance() {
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
