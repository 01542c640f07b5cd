package com.lorretec;

import androidx.media3.exoplayer.scheduler.RequirementsWatcher;

public final class NetworkCallbackRunnable implements Runnable {
    public final RequirementsWatcher.NetworkCallback callback;

    public NetworkCallbackRunnable(RequirementsWatcher.NetworkCallback networkCallback) {
        this.callback = networkCallback;
    }

    @Override
    public final void run() {
        RequirementsWatcher.NetworkCallback callback = this.callback;
        // Skips the check if the watcher's networkCallback was cleared before this ran.
        if (callback.this$0.networkCallback != null) {
            callback.this$0.checkRequirements();
        }
    }
}
