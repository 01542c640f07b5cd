/*
 * A ListenerSet event built from one EventTime and one PlaybackException; invoke hands both to
 * onPlayerError, and the final fields give every listener the same pair.
 */
package com.lorretec;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Holds one error so ListenerSet can pass it to each AnalyticsListener through invoke.
 */
public final class AnalyticsPlayerErrorEvent implements ListenerSet.Event {

    public final AnalyticsListener.EventTime eventTime;

    /**
     * Stored as given, with no null check.
     */
    public final PlaybackException error;

    /**
     * Each listener must be an AnalyticsListener or the cast throws.
     */
    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onPlayerError(this.eventTime, this.error);
    }

    public AnalyticsPlayerErrorEvent(AnalyticsListener.EventTime eventTime, PlaybackException error) {
        this.eventTime = eventTime;
        this.error = error;
    }

}
