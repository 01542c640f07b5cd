/*
 * getInstance uses double-checked locking on a volatile field, so concurrent first calls still
 * build exactly one instance, and later calls take no lock.
 */
package com.lorretec;

import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

/** The app's task executor: one instance whose delegate runs work on the disk-IO threads or the main thread. */
public class AppTaskExecutor {

    private static volatile AppTaskExecutor instance;

    /**
     * Each instance creates its own DefaultTaskExecutor along with it.
     */
    public final TaskExecutor delegate = new DefaultTaskExecutor();

    public static AppTaskExecutor getInstance() {
        if (instance == null) {
            synchronized (AppTaskExecutor.class) {
                if (instance == null) {
                    instance = new AppTaskExecutor();
                }
            }
        }
        return instance;
    }
}
