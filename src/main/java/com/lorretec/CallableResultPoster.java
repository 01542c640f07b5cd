/*
 * Runnable that submits a callable to the view model's executor, waits for its result and posts
 * that result to the view model's liveResult.
 */
package com.lorretec;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class CallableResultPoster implements Runnable {
    public final LiveChannelViewModel loader;
    public final Callable callable;

    public CallableResultPoster(LiveChannelViewModel loader, Callable callable) {
        this.loader = loader;
        this.callable = callable;
    }

    public final void run() {
        LiveChannelViewModel resultLoader = this.loader;
        Callable task = this.callable;
        Objects.requireNonNull(resultLoader);
        try {
            // If the thread is already interrupted, the callable is not submitted and nothing is
            // posted.
            if (!Thread.interrupted()) {
                // get waits at most 30 seconds; a timeout, interruption or exception from the
                // callable is caught below, printed, and no value is posted.
                resultLoader.liveResult.postValue(resultLoader.executor.submit(task).get(30, TimeUnit.SECONDS));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
