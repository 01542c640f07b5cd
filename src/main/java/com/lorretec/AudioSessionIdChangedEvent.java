/*
 * Pairs an audio session id with its event time so a ListenerSet can deliver it later. invoke
 * casts each listener to AnalyticsListener and passes both stored values to
 * onAudioSessionIdChanged.
 */
package com.lorretec;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AudioSessionIdChangedEvent implements ListenerSet.Event {

    public final AnalyticsListener.EventTime eventTime;
    public final int audioSessionId;

    public AudioSessionIdChangedEvent(AnalyticsListener.EventTime eventTime, int audioSessionId) {
        this.eventTime = eventTime;
        this.audioSessionId = audioSessionId;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onAudioSessionIdChanged(
                eventTime, audioSessionId);
    }
}
