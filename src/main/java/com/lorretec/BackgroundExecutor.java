/*
 * Keeps a single process-wide thread pool, built once when the class loads, that any caller can
 * submit background work to.
 */
package com.lorretec;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundExecutor {
    public static ExecutorService executor;

    static {
        // SynchronousQueue stores no tasks, so each submit needs a free or new thread; with 4
        // cores up to 9 threads run, and threads above 4 end after 20 idle seconds.
        executor = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(), Runtime.getRuntime().availableProcessors() * 2 + 1, 20L, TimeUnit.SECONDS, new SynchronousQueue());
    }
}
