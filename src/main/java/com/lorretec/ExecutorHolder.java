/*
 * Each instance starts with the same cached thread pool, which is created once when the class is
 * initialized.
 */
package com.lorretec;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {

    public static final ExecutorService CACHED_EXECUTOR = Executors.newCachedThreadPool();

    public ExecutorService executor;

    public ExecutorHolder() {
        this.executor = CACHED_EXECUTOR;
    }

}
