/*
 * Hands a prepared DownloadHelper to its callback as a deferred task: both are captured at
 * construction, and running the task later calls onPrepared with the helper.
 */
package com.lorretec;

import androidx.media3.exoplayer.offline.DownloadHelper;

public final class DownloadReadyRunnable implements Runnable {
    public final DownloadHelper helper;
    public final DownloadHelper.Callback callback;

    public DownloadReadyRunnable(DownloadHelper downloadHelper, DownloadHelper.Callback callback) {
        this.helper = downloadHelper;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        callback.onPrepared(helper);
    }
}
