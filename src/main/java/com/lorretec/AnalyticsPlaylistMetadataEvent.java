/*
 * Captures the time and the playlist metadata once when it is built; invoke forwards both to
 * onPlaylistMetadataChanged for each listener.
 */
package com.lorretec;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Holds one metadata change so ListenerSet can pass it to every AnalyticsListener.
 */
public final class AnalyticsPlaylistMetadataEvent implements ListenerSet.Event {

    public final AnalyticsListener.EventTime eventTime;

    public final MediaMetadata metadata;

    /**
     * The set must hold only AnalyticsListener objects, or this cast throws.
     */
    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onPlaylistMetadataChanged(this.eventTime, this.metadata);
    }

    public AnalyticsPlaylistMetadataEvent(AnalyticsListener.EventTime eventTime, MediaMetadata metadata) {
        this.eventTime = eventTime;
        this.metadata = metadata;
    }

}
