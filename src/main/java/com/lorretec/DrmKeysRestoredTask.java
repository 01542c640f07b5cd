package com.lorretec;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

/**
 * Reports restored DRM keys to one listener, using the dispatcher's window index and media period
 * id.
 */
public final class DrmKeysRestoredTask implements Runnable {

    public final DrmSessionEventListener.EventDispatcher dispatcher;

    public final DrmSessionEventListener listener;

    public DrmKeysRestoredTask(DrmSessionEventListener.EventDispatcher dispatcher, DrmSessionEventListener listener) {
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The index and id are read when the task runs, not when it is built.
        this.listener.onDrmKeysRestored(this.dispatcher.windowIndex, this.dispatcher.mediaPeriodId);
    }
}
