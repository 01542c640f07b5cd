/*
 * Runs one startup pass. start sorts the startups, maps each class key to its startup and each
 * dependency key to its dependents, then creates a StartupTask for each in sorted order, running
 * main-thread ones inline and handing the others to their executors. Each finished startup reaches
 * onResult, which passes its result to its dependents and releases them at once or through manual
 * dispatch. start then blocks on a latch that counts only startups running off the main thread
 * that the main thread must wait for.
 */
package com.lorretec;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Runs the app's startups: sorts them so that each comes after its dependencies, creates each on
 * the main thread or on its executor, and when one is done hands its result to the startups that
 * depend on it and lets them go on. start returns once the main-thread startups and those that
 * the main thread waits for are done.
 */
public final class StartupManager implements StartupDispatcher {
    public final Context context;
    public final List<Startup<?>> startups;
    /**
     * Created in start before any task is launched, so onResult called from an executor thread
     * never finds it null.
     */
    public CountDownLatch mainWait;

    public StartupManager(Context context, List<Startup<?>> startups) {
        this.context = context;
        this.startups = startups;
    }

    public void start() {
        // Registers this run in the shared cache before any startup is sorted or created.
        StartupResultCache.getInstance().manager = this;
        List<Startup<?>> sorted = new ArrayList<>();
        List<String> visiting = new ArrayList<>();
        List<String> done = new ArrayList<>();
        for (Startup<?> startup : startups) {
            // The three lists are shared across every call, so sorted ends up holding all the
            // startups in a single order.
            StartupSorter.Companion.getInstance().visit(startup, sorted, visiting, done);
        }
        Map<String, Startup<?>> startupMap = new HashMap<>();
        Map<String, List<String>> childrenMap = new HashMap<>();
        int waited = 0;
        for (Startup<?> startup : sorted) {
            String key = CommonUtils.classKey(startup.getClass());
            startupMap.put(key, startup);
            if (startup.dependencies() != null) {
                for (Class<?> dependency : startup.dependencies()) {
                    String parent = CommonUtils.classKey(dependency);
                    if (!childrenMap.containsKey(parent)) {
                        childrenMap.put(parent, new ArrayList<String>());
                    }
                    // For example, if B lists A as a dependency, A's key maps to [B's key], and
                    // A's result reaches B in onResult.
                    childrenMap.get(parent).add(key);
                }
            }
            // Main-thread startups finish inline before the wait begins, so only off-thread ones
            // marked to be waited for are counted. With A on the main thread, B off-thread and
            // waited for, and C off-thread and not waited for, the count is 1.
            if (!startup.callCreateOnMainThread() && startup.waitOnMainThread()) {
                waited++;
            }
        }
        mainWait = new CountDownLatch(waited);
        StartupSortStore store = new StartupSortStore(sorted, startupMap, childrenMap);
        for (Startup<?> startup : sorted) {
            StartupTask task = new StartupTask(context, startup, store, this);
            if (startup.callCreateOnMainThread()) {
                // Runs synchronously on the calling thread, in sorted order, before the next task
                // is started.
                task.run();
            } else {
                startup.createExecutor().execute(task);
            }
        }
        try {
            // Blocks the caller until every counted startup has reported in; an interrupt ends the
            // wait early and restores the thread's interrupt flag.
            mainWait.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onResult(Startup<?> startup, Object result, StartupSortStore store) {
        // A null entry means no startup depends on this one.
        List<String> children = store.startupChildrenMap.get(CommonUtils.classKey(startup.getClass()));
        if (children != null) {
            for (String key : children) {
                Startup<?> child = store.startupMap.get(key);
                child.onDependenciesCompleted(startup, result);
                // With manual dispatch, the child is registered with the finished startup to be
                // released later; otherwise it is released straight away.
                if (startup.manualDispatch()) {
                    startup.registerDispatcher(child);
                } else {
                    child.toNotify();
                }
            }
        }
        // Uses the same test as the count in start, so the count-downs match what was counted.
        if (!startup.callCreateOnMainThread() && startup.waitOnMainThread()) {
            mainWait.countDown();
        }
    }
}
