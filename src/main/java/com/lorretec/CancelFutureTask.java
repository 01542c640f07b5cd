/*
 * Runnable that propagates cancellation from one future to another: once run, a cancelled source
 * future cancels the target.
 */
package com.lorretec;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class CancelFutureTask implements Runnable {
    public final SettableFuture sourceFuture;
    public final ListenableFuture targetFuture;

    public CancelFutureTask(SettableFuture sourceFuture, ListenableFuture targetFuture) {
        this.sourceFuture = sourceFuture;
        this.targetFuture = targetFuture;
    }

    @Override
    public void run() {
        if (this.sourceFuture.isCancelled()) {
            // Passing false avoids interrupting any thread running the target's work.
            this.targetFuture.cancel(false);
        }
    }
}
