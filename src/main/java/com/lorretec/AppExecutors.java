/*
 * Holds three executors built together in the constructor: a fixed-size ThreadPoolExecutor, a
 * cached pool, and an executor that posts to the main thread. The shared object comes from
 * getInstance through lazyInstance, so the constructor runs only on first use and after the pool
 * sizes are set. The instance field is not read by getInstance.
 */
package com.lorretec;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import android.os.Handler;
import android.os.Looper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Lambda;

public final class AppExecutors {
    public static final AppExecutors instance = null;

    public AppExecutors() {
        // The deque is unbounded, so tasks queue instead of adding threads and the reject handler
        // runs only after shutdown.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 5L, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), Executors.defaultThreadFactory(), RejectHandler.INSTANCE);
        // Idle core threads also exit after 5 seconds, so an unused pool keeps no threads.
        executor.allowCoreThreadTimeOut(true);
        threadPool = executor;
        // Creates threads as needed and reuses idle ones; idle threads end after 60 seconds.
        ExecutorService newCachedThreadPool = Executors.newCachedThreadPool(Executors.defaultThreadFactory());
        // Throws when the pool is null, with the given text as the message.
        KotlinIntrinsics.checkExpressionValueIsNotNull(newCachedThreadPool, "Executors.newCachedThrea…s.defaultThreadFactory())");
        cachedPool = newCachedThreadPool;
        this.mainExecutor = new MainThreadExecutor();
    }

    public static final AppExecutors getInstance() {
        // The instance is built on first call, not when the class loads.
        return (AppExecutors) lazyInstance.getValue();
    }

    public static final class MainThreadExecutor implements Executor {
        /**
         * Bound to the main looper, so the executor can be created on any thread.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            KotlinIntrinsics.checkParameterIsNotNull(command, "command");
            // Commands run on the main thread in the order they are posted.
            this.handler.post(command);
        }
    }
    /**
     * threadPool hands the tasks it refuses to this handler.
     */
    public static final class RejectHandler implements RejectedExecutionHandler {
        public static final RejectHandler INSTANCE = new RejectHandler();

        @Override
        public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
            Executors.newCachedThreadPool(Executors.defaultThreadFactory());
        }
    }
    public ExecutorService cachedPool;
    public Executor mainExecutor;
    public ThreadPoolExecutor threadPool;

    /**
     * The function that lazyInstance calls once to build the shared object.
     */
    public static final class Factory extends Lambda<AppExecutors> implements NoArgFunction<AppExecutors> {
        public static final Factory INSTANCE = new Factory();

        @Override
        public final AppExecutors invoke() {
            return new AppExecutors();
        }

        public Factory() {
            // Arity 0 for Kotlin's Lambda, matching invoke, which takes no arguments.
            super(0);
        }
    }

    /**
     * Must stay lazy: it is declared before CORE_POOL_SIZE, so eager construction would read 0 and
     * the pool constructor would throw.
     */
    public static final Lazy lazyInstance = LazyKt.lazy(Factory.INSTANCE);

    /**
     * Read once when the class initializes.
     */
    public static final int runningProcessor = Runtime.getRuntime().availableProcessors();

    /**
     * Processors minus one, clamped to 2..5: 8 cores give 5, 4 give 3, 2 give 2.
     */
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(runningProcessor - 1, 5));

    /**
     * Equal to core size; with the unbounded queue the pool never grows beyond it anyway.
     */
    public static final int MAX_POOL_SIZE = CORE_POOL_SIZE;
}
