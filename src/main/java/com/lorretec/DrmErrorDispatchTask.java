/*
 * Defers delivery of a DRM session manager error. The constructor captures a dispatcher, a
 * listener and the exception, and run later reports the error to that listener with the
 * dispatcher's window index and media period id.
 */
package com.lorretec;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class DrmErrorDispatchTask implements Runnable {
    public final Exception exception;
    public final DrmSessionEventListener.EventDispatcher dispatcher;
    public final DrmSessionEventListener listener;

    public DrmErrorDispatchTask(DrmSessionEventListener.EventDispatcher dispatcher, DrmSessionEventListener listener, Exception exception) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.exception = exception;
    }

    @Override
    public final void run() {
        this.listener.onDrmSessionManagerError(this.dispatcher.windowIndex, this.dispatcher.mediaPeriodId, this.exception);
    }
}
