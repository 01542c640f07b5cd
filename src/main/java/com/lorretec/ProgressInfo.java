/*
 * Tracks transfer progress and throttles listener calls. changeProgress adds each write to the
 * running count, and it notifies only when enough time has passed or the count reaches the total
 * exactly.
 */
package com.lorretec;

import android.os.SystemClock;

/** How far an upload or a download has got: bytes so far, total bytes (-1 unknown) and fraction. */
public class ProgressInfo {
    /** Listeners hear of progress at most this often, in milliseconds, and once more at the end. */
    public static final long REFRESH_TIME = 300;

    public long totalSize = -1;
    public long currentSize;
    public float fraction;
    public long lastRefreshTime;

    public interface Listener {
        void onProgress(ProgressInfo progress);
    }

    /** Adds written bytes and tells the listener when it is time to. */
    public static ProgressInfo changeProgress(ProgressInfo progress, long writeSize, Listener listener) {
        progress.currentSize += writeSize;
        long now = SystemClock.elapsedRealtime();
        // A call that lands exactly on the total notifies even inside the interval. A count that
        // jumps past the total without equalling it waits for the timer.
        if (now - progress.lastRefreshTime >= REFRESH_TIME || progress.currentSize == progress.totalSize) {
            // An unknown (-1) or zero total keeps the fraction at 0, which also avoids dividing by
            // zero. For example, 150 of 600 bytes gives 0.25.
            progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
            progress.lastRefreshTime = now;
            listener.onProgress(progress);
        }
        return progress;
    }
}
