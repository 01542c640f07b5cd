package com.lorretec;

import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final /* synthetic */ class VideoSizeEvent implements ListenerSet.Event {
    public final /* synthetic */ AnalyticsListener.EventTime eventTime;
    public final /* synthetic */ VideoSize videoSize;

    public /* synthetic */ VideoSizeEvent(AnalyticsListener.EventTime eventTime2, VideoSize videoSize2) {
        this.eventTime = eventTime2;
        this.videoSize = videoSize2;
    }

    /**
     * Every listener in the set must be an AnalyticsListener, or the cast throws.
     */
    @Override
    public final void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime2 = this.eventTime;
        VideoSize videoSize2 = this.videoSize;
        AnalyticsListener listener = (AnalyticsListener) obj;
        listener.onVideoSizeChanged(eventTime2, videoSize2);
        // Both overloads are called, so a listener overriding both hears each size change twice.
        listener.onVideoSizeChanged(eventTime2, videoSize2.width, videoSize2.height, videoSize2.unappliedRotationDegrees, videoSize2.pixelWidthHeightRatio);
    }
}
