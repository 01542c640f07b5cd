/*
 * An immutable ListenerSet event that captures one media-item transition when it is built and
 * replays the same three values to each listener passed to invoke.
 */
package com.lorretec;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Passes a media item transition to each analytics listener. The item and reason go through
 * unchanged, with no null check on the item.
 */
public final class AnalyticsMediaItemTransitionEvent implements ListenerSet.Event {

    public final AnalyticsListener.EventTime eventTime;

    public final MediaItem mediaItem;

    /**
     * The transition reason code, passed through as given.
     */
    public final int reason;

    public AnalyticsMediaItemTransitionEvent(AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int reason) {
        this.eventTime = eventTime;
        this.mediaItem = mediaItem;
        this.reason = reason;
    }

    /**
     * Each listener must be an AnalyticsListener, or the cast throws ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onMediaItemTransition(this.eventTime, this.mediaItem, this.reason);
    }
}
