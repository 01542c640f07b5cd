/*
 * Holds an event time and a playback error so that invoke can forward them as onPlayerErrorChanged
 * to an analytics listener that is passed in as a plain Object.
 */
package com.lorretec;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PlayerErrorChangedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    /**
     * Stored as given in a final field, so every invoke delivers this same error reference.
     */
    public final PlaybackException error;

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        PlaybackException error = this.error;
        ((AnalyticsListener) listener).onPlayerErrorChanged(eventTime, error);
    }

    public PlayerErrorChangedEvent(AnalyticsListener.EventTime eventTime, PlaybackException error) {
        this.eventTime = eventTime;
        this.error = error;
    }
}
