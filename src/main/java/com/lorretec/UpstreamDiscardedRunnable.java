/*
 * Wraps one onUpstreamDiscarded callback as a Runnable so it can be executed later. The
 * dispatcher, listener, media period id and load data are captured at construction.
 */
package com.lorretec;

import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class UpstreamDiscardedRunnable implements Runnable {
    public final MediaSourceEventListener.EventDispatcher eventDispatcher;
    public final MediaSourceEventListener listener;
    public final MediaSource.MediaPeriodId mediaPeriodId;
    public final MediaLoadData mediaLoadData;

    public UpstreamDiscardedRunnable(
            MediaSourceEventListener.EventDispatcher eventDispatcher,
            MediaSourceEventListener listener,
            MediaSource.MediaPeriodId mediaPeriodId,
            MediaLoadData mediaLoadData) {
        this.eventDispatcher = eventDispatcher;
        this.listener = listener;
        this.mediaPeriodId = mediaPeriodId;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void run() {
        // windowIndex is read from the dispatcher when run executes, not when the runnable is
        // created.
        this.listener.onUpstreamDiscarded(
                this.eventDispatcher.windowIndex,
                this.mediaPeriodId,
                this.mediaLoadData);
    }
}
