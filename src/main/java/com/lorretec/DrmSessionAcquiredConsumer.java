/*
 * Wraps a DRM session state so it can be passed to each event dispatcher as a consumer, which
 * reports the session as acquired with that state.
 */
package com.lorretec;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class DrmSessionAcquiredConsumer implements Consumer {
    public final int state;

    public DrmSessionAcquiredConsumer(int state) {
        this.state = state;
    }

    @Override
    public final void accept(Object dispatcher) {
        ((DrmSessionEventListener.EventDispatcher) dispatcher).drmSessionAcquired(this.state);
    }
}
