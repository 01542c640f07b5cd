/*
 * A unit of app startup: StartupManager orders startups by dependencies, runs create, and passes
 * each dependency's result to onDependenciesCompleted.
 */
package com.lorretec;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Executor;

public interface Startup<T> extends Dispatcher {
    T create(Context context);

    List<Class<? extends Startup<?>>> dependencies();

    Executor createExecutor();

    void onDependenciesCompleted(Startup<?> dependency, Object dependencyResult);

    void registerDispatcher(Dispatcher dispatcher);

    boolean manualDispatch();
}
