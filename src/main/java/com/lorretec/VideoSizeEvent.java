/*
 * Delivers a video size change to an AnalyticsListener through a ListenerSet, calling both the
 * VideoSize callback and the overload that takes width, height, rotation and pixel aspect ratio
 * separately.
 */
package com.lorretec;

import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class VideoSizeEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final VideoSize videoSize;

    public VideoSizeEvent(AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
        this.eventTime = eventTime;
        this.videoSize = videoSize;
    }

    @Override
    public final void invoke(Object listenerObject) {
        AnalyticsListener listener = (AnalyticsListener) listenerObject;
        listener.onVideoSizeChanged(this.eventTime, this.videoSize);
        // Both overloads fire for each listener, so one that overrides either receives the change.
        listener.onVideoSizeChanged(this.eventTime, this.videoSize.width, this.videoSize.height, this.videoSize.unappliedRotationDegrees, this.videoSize.pixelWidthHeightRatio);
    }
}
