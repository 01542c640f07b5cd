/*
 * Startup step with no dependencies that initializes utilcode's Utils with the application and
 * returns that same object. It runs on the main executor, marks create for the main thread and
 * does not make the main thread wait. toWait and toNotify do nothing.
 */
package com.github.tvbox.osc.base;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.lorretec.Startup;
import com.lorretec.Dispatcher;
import com.lorretec.AppExecutors;

import java.util.List;
import java.util.concurrent.Executor;

/** Starts utilcode for the app (Utils.getApp, its activity list), on the main thread. */
public final class UtilsStartup implements Startup<Application> {

    @Override
    public Application create(Context context) {
        // context must be the Application, as App passes itself; any other Context throws
        // ClassCastException here.
        Utils.init((Application) context);
        return (Application) context;
    }

    @Override
    public List<Class<? extends Startup<?>>> dependencies() {
        return null;
    }

    @Override
    public Executor createExecutor() {
        return AppExecutors.getInstance().mainExecutor;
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
        return true;
    }

    @Override
    public boolean waitOnMainThread() {
        return false;
    }

    @Override
    public void toWait() {
    }

    @Override
    public void toNotify() {
    }
}
