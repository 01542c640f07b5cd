/*
 * Stores itself in a static field as the first step of onCreate, then starts the database, a
 * background preload, activity tracking, the startup steps and a timer. getInstance, getAppContext
 * and the Companion methods all read that one field, so they return null before onCreate runs.
 */
package com.github.tvbox.osc.base;

import android.app.Application;
import android.content.Context;

import com.lorretec.AppDatabase;
import com.lorretec.ExecutorHolder;
import com.lorretec.PreloadRunnable;
import com.github.tvbox.osc.bean.VodInfo;
import com.lorretec.ActivityTracker;
import com.lorretec.Startup;
import com.lorretec.StartupManager;
import com.lorretec.TrialTimer;

import java.util.Arrays;

/** The application: the host creates it first; the other classes reach it through getInstance. */
public class App extends Application {
    public static final Companion Companion = new Companion();
    private static App instance;
    /** The video playing now; the player switches its lines. */
    public VodInfo vodInfo;
    public TrialTimer trialTimer;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppDatabase.init(this);
        ExecutorHolder.CACHED_EXECUTOR.execute(PreloadRunnable.INSTANCE);
        registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
        // UtilsStartup is listed before NotificationStartup, which names it as its dependency.
        new StartupManager(this, Arrays.<Startup<?>>asList(new UtilsStartup(), new NotificationStartup())).start();
        trialTimer = new TrialTimer();
        // postDelayed takes milliseconds, so the timer task first runs one second after onCreate,
        // on the timer's own handler.
        trialTimer.getHandler().postDelayed(trialTimer.getTimerTask(), 1000);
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
