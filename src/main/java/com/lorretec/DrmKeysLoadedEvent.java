/*
 * Event adapter that a ListenerSet invokes for each registered listener, casting it to
 * AnalyticsListener and reporting DRM keys loaded with the captured event time.
 */
package com.lorretec;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class DrmKeysLoadedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime time;

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onDrmKeysLoaded(this.time);
    }

    public DrmKeysLoadedEvent(AnalyticsListener.EventTime time) {
        this.time = time;
    }
}
