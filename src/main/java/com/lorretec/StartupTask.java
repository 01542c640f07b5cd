/*
 * Runs one startup component on a worker thread. It sets the thread priority from the component's
 * ThreadPriority annotation and calls toWait. It then creates the component inside a trace section
 * while optionally recording timing, caches the created value by class and finally reports it to
 * the dispatcher.
 */
package com.lorretec;

import android.content.Context;

import androidx.core.os.TraceCompat;

import java.util.Map;
import java.util.Objects;

public final class StartupTask implements Runnable {
    public final Context context;
    public final StartupDispatcher dispatcher;
    public final StartupSortStore sortStore;
    public final Startup<?> startup;

    public StartupTask(Context context, Startup<?> startup, StartupSortStore startupSortStore, StartupDispatcher requestCallback) {
        KotlinIntrinsics.checkParameterIsNotNull(context, "context");
        KotlinIntrinsics.checkParameterIsNotNull(startup, "startup");
        KotlinIntrinsics.checkParameterIsNotNull(startupSortStore, "sortStore");
        KotlinIntrinsics.checkParameterIsNotNull(requestCallback, "dispatcher");
        this.context = context;
        this.startup = startup;
        this.sortStore = startupSortStore;
        this.dispatcher = requestCallback;
    }

    @Override
    public void run() {
        ThreadPriority annotation = this.startup.getClass().getAnnotation(ThreadPriority.class);
        // Without a ThreadPriority annotation the thread gets priority 0.
        android.os.Process.setThreadPriority(annotation != null ? annotation.priority() : 0);
        // toWait runs before any timing is recorded, so time spent there is excluded from the
        // measured cost.
        this.startup.toWait();
        StartupLogger.log(this.startup.getClass().getSimpleName() + " being create.");
        TraceCompat.beginSection(this.startup.getClass().getSimpleName());
        SessionRegistry sessionRegistry = SessionRegistry.INSTANCE;
        Startup<?> startup2 = this.startup;
        Class<?> cls = startup2.getClass();
        boolean callCreateOnMainThread = startup2.callCreateOnMainThread();
        boolean waitOnMainThread = this.startup.waitOnMainThread();
        KotlinIntrinsics.checkParameterIsNotNull(cls, "startup");
        // Timing is recorded only while the registry is enabled. The start is stored in
        // milliseconds, so a nanoTime of 5,000,000,000 gives 5000, and the end stays 0 until
        // create returns.
        if (SessionRegistry.isEnabled()) {
            Map<String, CostTimesModel> map = SessionRegistry.registry;
            String key = CommonUtils.classKey(cls);
            String simpleName = cls.getSimpleName();
            KotlinIntrinsics.checkExpressionValueIsNotNull(simpleName, "startup.simpleName");
            map.put(key, new CostTimesModel(simpleName, callCreateOnMainThread, waitOnMainThread, System.nanoTime() / 1000000L, 0L, 16));
        }
        Object create = this.startup.create(this.context);
        Class<?> cls2 = this.startup.getClass();
        KotlinIntrinsics.checkParameterIsNotNull(cls2, "startup");
        if (SessionRegistry.isEnabled()) {
            // The lookup uses the same classKey as the put, so it finds the entry made just before
            // create. If the registry was disabled or the entry is absent, the end time is
            // skipped.
            CostTimesModel timing = SessionRegistry.registry.get(CommonUtils.classKey(cls2));
            if (timing != null) {
                timing.endTime = System.nanoTime() / 1000000L;
            }
        }
        // Closes the trace section opened under the class's simple name before create ran.
        TraceCompat.endSection();
        StartupResultCache cache = StartupResultCache.getInstance();
        Class<?> cls3 = this.startup.getClass();
        StartupResult result = new StartupResult<>(create);
        Objects.requireNonNull(cache);
        KotlinIntrinsics.checkParameterIsNotNull(cls3, "zClass");
        KotlinIntrinsics.checkParameterIsNotNull(result, "result");
        // Results are keyed by class, so a later run of the same startup class replaces the
        // earlier result.
        cache.results.put(cls3, result);
        StartupLogger.log(this.startup.getClass().getSimpleName() + " was completed.");
        // The dispatcher is notified only after the result is cached, so whatever it triggers can
        // already read the value.
        this.dispatcher.onResult(this.startup, create, this.sortStore);
    }
}
