/*
 * Holds a volume change with its event time; invoke casts each listener in a ListenerSet to
 * AnalyticsListener and calls onVolumeChanged with both stored values.
 */
package com.lorretec;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class VolumeChangedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final float volume;

    public VolumeChangedEvent(AnalyticsListener.EventTime eventTime, float volume) {
        this.eventTime = eventTime;
        this.volume = volume;
    }

    @Override
    public final void invoke(Object listener) {

        ((AnalyticsListener) listener).onVolumeChanged(eventTime, volume);
    }
}
