/*
 * Runnable that delivers one captured ProgressInfo to the owning request body's callback on
 * whichever thread runs it.
 */
package com.lorretec;

public class PendingEventRunnable implements Runnable {
    public final ProgressRequestBody owner;
    public final ProgressInfo event;

    public PendingEventRunnable(ProgressRequestBody owner, ProgressInfo event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        owner.callback.onProgress(event);
    }
}
