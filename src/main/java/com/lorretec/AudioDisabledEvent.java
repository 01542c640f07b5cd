/*
 * Holds an event time and decoder counters so that a ListenerSet can later deliver onAudioDisabled
 * to each listener. invoke casts its argument, so every listener must be an AnalyticsListener.
 */
package com.lorretec;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AudioDisabledEvent implements ListenerSet.Event {

    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters counters;

    public AudioDisabledEvent(AnalyticsListener.EventTime eventTime, DecoderCounters counters) {
        this.eventTime = eventTime;
        this.counters = counters;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onAudioDisabled(eventTime, counters);
    }
}
