/*
 * Captures every argument of a media load failure so a ListenerSet can replay it to each listener.
 * The arguments are the event time, load info, media load data, the IOException, and whether the
 * load was canceled. invoke copies the final fields into locals and passes them unchanged to
 * AnalyticsListener.onLoadError. All fields are final, so one instance can be delivered to any
 * number of listeners with identical data.
 */
package com.lorretec;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import java.io.IOException;

public final class LoadErrorEvent implements ListenerSet.Event {

    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;
    public final IOException exception;
    public final boolean wasCanceled;

    public LoadErrorEvent(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData, IOException exception,
            boolean wasCanceled) {
        this.eventTime = eventTime;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.exception = exception;
        this.wasCanceled = wasCanceled;
    }

    /**
     * Any listener in the set that is not an AnalyticsListener makes this cast throw
     * ClassCastException.
     */
    @Override
    public final void invoke(Object listener) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        LoadEventInfo loadEventInfo = this.loadEventInfo;
        MediaLoadData mediaLoadData = this.mediaLoadData;
        IOException exception = this.exception;
        boolean wasCanceled = this.wasCanceled;

        ((AnalyticsListener) listener).onLoadError(
                eventTime, loadEventInfo,
                mediaLoadData, exception, wasCanceled);
    }
}
