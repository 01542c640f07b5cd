/*
 * Wraps an audio-enabled notification as a listener-set event. The constructor captures the event
 * time and decoder counters, and invoke later casts the listener it receives to AnalyticsListener
 * and passes it both values.
 */
package com.lorretec;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AudioEnabledEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters decoderCounters;

    public AudioEnabledEvent(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
        this.eventTime = eventTime;
        this.decoderCounters = decoderCounters;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onAudioEnabled(this.eventTime, this.decoderCounters);
    }
}
