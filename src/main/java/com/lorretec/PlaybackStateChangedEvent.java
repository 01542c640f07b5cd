/*
 * Captures an event time and a playback state so that a listener set can later deliver them as
 * onPlaybackStateChanged to an analytics listener.
 */
package com.lorretec;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PlaybackStateChangedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int state;

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // The fields are read into locals before the cast, which throws ClassCastException if the
        // listener is not an AnalyticsListener.
        AnalyticsListener.EventTime eventTime = this.eventTime;
        int state = this.state;
        ((AnalyticsListener) listener).onPlaybackStateChanged(eventTime, state);
    }

    public PlaybackStateChangedEvent(AnalyticsListener.EventTime eventTime, int state) {
        this.eventTime = eventTime;
        this.state = state;
    }
}
