package com.lorretec;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Delivers one metadata change; the captured values are reused for every listener in the set.
 */
public final /* synthetic */ class AnalyticsMediaMetadataEvent implements ListenerSet.Event {
    public final /* synthetic */ AnalyticsListener.EventTime eventTime;
    public final /* synthetic */ MediaMetadata metadata;

    public /* synthetic */ AnalyticsMediaMetadataEvent(AnalyticsListener.EventTime eventTime2, MediaMetadata mediaMetadata) {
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
