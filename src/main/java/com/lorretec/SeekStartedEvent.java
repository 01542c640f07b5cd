/*
 * Packages a seek-start event time so a listener set can deliver it to each analytics listener
 * through onSeekStarted.
 */
package com.lorretec;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class SeekStartedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;

    public SeekStartedEvent(AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onSeekStarted(this.eventTime);
    }
}
