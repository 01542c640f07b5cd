/*
 * Defers a single onDrmSessionReleased call. run reads the dispatcher's windowIndex and
 * mediaPeriodId when it executes, not at construction, so it reports whatever values the
 * dispatcher holds at that moment.
 */
package com.lorretec;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class DrmSessionReleasedRunnable implements Runnable {

    public final DrmSessionEventListener.EventDispatcher dispatcher;
    public final DrmSessionEventListener listener;


    public DrmSessionReleasedRunnable(DrmSessionEventListener.EventDispatcher dispatcher, DrmSessionEventListener listener) {
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.onDrmSessionReleased(this.dispatcher.windowIndex, this.dispatcher.mediaPeriodId);
    }
}
