/*
 * Carries the event time and name of a released audio decoder so a ListenerSet can deliver them to
 * each AnalyticsListener.
 */
package com.lorretec;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AudioDecoderEvent implements ListenerSet.Event {
    public final String decoderName;
    public final AnalyticsListener.EventTime eventTime;

    public AudioDecoderEvent(AnalyticsListener.EventTime eventTime, String decoderName) {
        this.eventTime = eventTime;
        this.decoderName = decoderName;
    }

    /**
     * Each listener passed in must be an AnalyticsListener, or the cast fails.
     */
    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onAudioDecoderReleased(this.eventTime, this.decoderName);
    }
}
