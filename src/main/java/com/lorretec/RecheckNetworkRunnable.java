package com.lorretec;

import androidx.media3.exoplayer.scheduler.RequirementsWatcher;

public final class RecheckNetworkRunnable implements Runnable {

    public final RequirementsWatcher.NetworkCallback callback;

    @Override
    public final void run() {
        // Skips the recheck while the outer watcher's networkCallback is null.
        if (this.callback.this$0.networkCallback != null) {
            this.callback.this$0.recheckNotMetNetworkRequirements();
        }
    }

    public RecheckNetworkRunnable(RequirementsWatcher.NetworkCallback callback) {
        this.callback = callback;
    }

}
