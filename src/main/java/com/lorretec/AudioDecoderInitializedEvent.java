package com.lorretec;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AudioDecoderInitializedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final String decoderName;
    public final long initializationDurationMs;
    public final long initializedTimestampMs;

    public AudioDecoderInitializedEvent(AnalyticsListener.EventTime eventTime, String str, long j, long j2) {
        this.eventTime = eventTime;
        this.decoderName = str;
        this.initializationDurationMs = j;
        this.initializedTimestampMs = j2;
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        String str = this.decoderName;
        long j = this.initializationDurationMs;
        long j2 = this.initializedTimestampMs;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        analyticsListener.onAudioDecoderInitialized(eventTime, str, j);
        analyticsListener.onAudioDecoderInitialized(eventTime, str, j2, j);
    }
}
