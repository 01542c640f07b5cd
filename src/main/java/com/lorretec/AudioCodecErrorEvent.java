/*
 * Packages an event time and an exception so that a listener set can later replay them as an
 * onAudioCodecError call on an analytics listener.
 */
package com.lorretec;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AudioCodecErrorEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final Exception exception;

    /**
     * The listener arrives as a plain Object; the cast throws ClassCastException for any other
     * listener type.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onAudioCodecError(eventTime, exception);
    }

    public AudioCodecErrorEvent(AnalyticsListener.EventTime eventTime, Exception exception) {
        this.eventTime = eventTime;
        this.exception = exception;
    }
}
