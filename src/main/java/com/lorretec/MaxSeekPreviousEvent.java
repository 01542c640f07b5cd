/*
 * Carries one max-seek-to-previous position change as a ListenerSet event, with a fixed event time
 * and position.
 */
package com.lorretec;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class MaxSeekPreviousEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final long position;

    public MaxSeekPreviousEvent(AnalyticsListener.EventTime eventTime, long position) {
        this.eventTime = eventTime;
        this.position = position;
    }

    /**
     * Casts each listener to AnalyticsListener, so any other listener type throws
     * ClassCastException, and passes every listener the same two stored values.
     */
    @Override
    public final void invoke(Object listener) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        long position = this.position;
        ((AnalyticsListener) listener).onMaxSeekToPreviousPositionChanged(eventTime, position);
    }

}
