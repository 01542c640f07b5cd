/*
 * A ListenerSet event for a change in the seek-back increment: the constructor captures the time
 * and the new value, and invoke forwards both to onSeekBackIncrementChanged.
 */
package com.lorretec;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Stores the event time and new seek-back increment once, so every listener in the set receives
 * identical values.
 */
public final class AnalyticsSeekBackIncrementEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    /**
     * In milliseconds, with no range check, so zero or negative values reach the listeners as
     * given.
     */
    public final long seekBackIncrementMs;

    public AnalyticsSeekBackIncrementEvent(AnalyticsListener.EventTime eventTime, long seekBackIncrementMs) {
        this.eventTime = eventTime;
        this.seekBackIncrementMs = seekBackIncrementMs;
    }

    @Override
    public final void invoke(Object listener) {
        // The set must hold only AnalyticsListener objects, or this cast throws
        // ClassCastException.
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        analyticsListener.onSeekBackIncrementChanged(this.eventTime, this.seekBackIncrementMs);
    }
}
