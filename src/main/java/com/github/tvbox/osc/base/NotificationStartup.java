/*
 * Startup step that registers a notification channel with the system NotificationManager. It names
 * UtilsStartup as its only dependency, runs create on the cached pool instead of the main thread,
 * and asks the main thread to wait for it. toWait blocks on the latch and toNotify releases it.
 */
package com.github.tvbox.osc.base;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.lorretec.AppNotificationChannel;
import com.lorretec.Startup;
import com.lorretec.Dispatcher;
import com.lorretec.AppExecutors;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

/**
 * Creates the app's notification channel off the main thread, once utilcode is started (the
 * channel is named from Utils.getApp); the app's start waits for it.
 */
public final class NotificationStartup implements Startup<NotificationChannel> {
    /**
     * The count of 1 equals the single entry returned by dependencies. After one toNotify the
     * latch stays open, and later calls change nothing.
     */
    public final CountDownLatch dependenciesLeft = new CountDownLatch(1);

    @Override
    public NotificationChannel create(Context context) {
        NotificationChannel channel = AppNotificationChannel.DEFAULT_CHANNEL.channel;
        // If the channel is null, nothing is registered and null is returned as the result.
        if (channel != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        return channel;
    }

    @Override
    public List<Class<? extends Startup<?>>> dependencies() {
        return Collections.<Class<? extends Startup<?>>>singletonList(UtilsStartup.class);
    }

    @Override
    public Executor createExecutor() {
        return AppExecutors.getInstance().cachedPool;
    }

    @Override
    public void onDependenciesCompleted(Startup<?> dependency, Object dependencyResult) {
    }

    @Override
    public void registerDispatcher(Dispatcher dispatcher) {
    }

    @Override
    public boolean manualDispatch() {
        return false;
    }

    @Override
    public boolean callCreateOnMainThread() {
        return false;
    }

    @Override
    public boolean waitOnMainThread() {
        return true;
    }

    @Override
    public void toWait() {
        try {
            dependenciesLeft.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void toNotify() {
        dependenciesLeft.countDown();
    }
}
