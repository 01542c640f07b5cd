package com.lorretec;

public class PendingEventRunnable implements Runnable {
    public final ProgressNotifier owner;
    public final ProgressInfo event;

    public PendingEventRunnable(ProgressNotifier owner, ProgressInfo event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        owner.listener.onProgress(event);
    }
}
