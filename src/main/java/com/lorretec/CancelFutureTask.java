package com.lorretec;

public final class CancelFutureTask implements Runnable {
    public final SettableListenableFuture sourceFuture;
    public final ListenableResultFuture targetFuture;

    public CancelFutureTask(SettableListenableFuture sourceFuture, ListenableResultFuture targetFuture) {
        this.sourceFuture = sourceFuture;
        this.targetFuture = targetFuture;
    }

    @Override
    public void run() {
        if (this.sourceFuture.isCancelled()) {
            this.targetFuture.cancel(false);
        }
    }
}
