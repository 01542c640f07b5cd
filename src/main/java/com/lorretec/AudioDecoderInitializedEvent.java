/*
 * Carries the details of an audio decoder initialization (event time, decoder name, duration and
 * timestamp) so that a listener set can replay them to each analytics listener. An instance is
 * built once with all four values, and its invoke method is then called for each registered
 * listener.
 */
package com.lorretec;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AudioDecoderInitializedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final String decoderName;
    public final long initializationDurationMs;
    public final long initializedTimestampMs;

    public AudioDecoderInitializedEvent(AnalyticsListener.EventTime eventTime, String decoderName, long initializationDurationMs, long initializedTimestampMs) {
        this.eventTime = eventTime;
        this.decoderName = decoderName;
        this.initializationDurationMs = initializationDurationMs;
        this.initializedTimestampMs = initializedTimestampMs;
    }

    @Override
    public final void invoke(Object listener) {
        // Every listener in the set must be an analytics listener, or this cast throws.
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        analyticsListener.onAudioDecoderInitialized(eventTime, decoderName, initializationDurationMs);
        // Both callback overloads fire in turn, with the three-argument form first; the
        // four-argument form gets the timestamp before the duration.
        analyticsListener.onAudioDecoderInitialized(eventTime, decoderName, initializedTimestampMs, initializationDurationMs);
    }
}
