/*
 * Packages an event time and a cue list so that a ListenerSet can deliver them; invoke casts each
 * listener to AnalyticsListener and calls onCues with the two stored values.
 */
package com.lorretec;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import java.util.List;

public final class CuesEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final List cues;


    public CuesEvent(AnalyticsListener.EventTime eventTime, List cues) {
        this.eventTime = eventTime;
        this.cues = cues;
    }


    @Override
    public final void invoke(Object listener) {
        // A listener that is not an AnalyticsListener makes this cast throw ClassCastException.
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        analyticsListener.onCues(this.eventTime, this.cues);
    }
}
