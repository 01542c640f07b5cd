package com.lorretec;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class DrmSessionAcquiredConsumer implements Consumer {
    public final int state;

    public DrmSessionAcquiredConsumer(int i) {
        this.state = i;
    }

    @Override
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmSessionAcquired(this.state);
    }
}
