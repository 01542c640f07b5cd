/*
 * Runnable that waits for a future and delivers its value, cast to a browser media item, to a
 * legacy browser service result.
 */
package com.lorretec;

import android.support.v4.media.MediaBrowserCompat;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media3.common.util.Log;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureResultSender implements Runnable {
    public final ListenableFuture future;
    public final MediaBrowserServiceCompat.Result result;

    public FutureResultSender(ListenableFuture listenableResultFuture, MediaBrowserServiceCompat.Result result) {
        this.future = listenableResultFuture;
        this.result = result;
    }

    @Override
    public final void run() {
        Future future = this.future;
        MediaBrowserServiceCompat.Result result = this.result;
        try {
            // get() blocks until the future completes. A value of any other type throws
            // ClassCastException, which this catch does not handle.
            result.sendResult((MediaBrowserCompat.MediaItem) future.get());
        } catch (CancellationException | ExecutionException | InterruptedException e) {
            // Cancellation, failure or interruption is logged and answered with null, so the
            // result is still sent on these paths.
            Log.w("MLSLegacyStub", "Library operation failed", e);
            result.sendResult(null);
        }
    }
}
