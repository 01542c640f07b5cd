/*
 * Runnable that delivers one downstream-format-changed event to a listener. The window index and
 * media period id are read from the dispatcher when it runs, not when it is built, and the load
 * data passes through unchanged.
 */
package com.lorretec;

import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class DownstreamFormatChangedRunnable
        implements Runnable {
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final MediaSourceEventListener listener;
    public final MediaLoadData data;

    public final void run() {
        this.listener.onDownstreamFormatChanged(this.dispatcher.windowIndex, this.dispatcher.mediaPeriodId, this.data);
    }

    public DownstreamFormatChangedRunnable(MediaSourceEventListener.EventDispatcher dispatcher, MediaSourceEventListener listener, MediaLoadData data) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.data = data;
    }
}
