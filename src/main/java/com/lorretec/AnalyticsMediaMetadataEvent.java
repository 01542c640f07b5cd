/*
 * Wraps one metadata change as a ListenerSet event: the constructor captures the time and
 * metadata, and invoke forwards them to onMediaMetadataChanged.
 */
package com.lorretec;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Delivers one metadata change; the captured values are reused for every listener in the set.
 */
public final class AnalyticsMediaMetadataEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    /**
     * Stored by reference, so every listener receives the same MediaMetadata object.
     */
    public final MediaMetadata metadata;

    public AnalyticsMediaMetadataEvent(AnalyticsListener.EventTime eventTime2, MediaMetadata mediaMetadata) {
        this.eventTime = eventTime2;
        this.metadata = mediaMetadata;
    }

    /**
     * Every listener must be an AnalyticsListener, or the cast throws.
     */
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onMediaMetadataChanged(this.eventTime, this.metadata);
    }
}
