package com.lorretec;

import android.util.Pair;

import androidx.media3.exoplayer.MediaSourceList;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * Runnable that forwards a DRM-session-released event to the owning list's event listener when
 * run.
 */
public final class DrmSessionReleaseTask implements Runnable {
    public final MediaSourceList.ForwardingEventListener listener;
    public final Pair eventPair;

    public DrmSessionReleaseTask(MediaSourceList.ForwardingEventListener forwardingEventListener,
            Pair pair) {
        this.listener = forwardingEventListener;
        this.eventPair = pair;
    }

    @Override
    public final void run() {
        MediaSourceList.ForwardingEventListener listener = this.listener;
        Pair pair = this.eventPair;

        // pair.first must be an Integer window index and pair.second a MediaPeriodId, or these
        // casts throw.
        listener.this$0.eventListener.onDrmSessionReleased(
                ((Integer) pair.first).intValue(),
                (MediaSource.MediaPeriodId) pair.second);
    }
}
