/*
 * Captures the arguments of a canceled-load notification so a media3 ListenerSet can deliver it to
 * each registered listener. The three stored values are forwarded unchanged on every invoke, so
 * one event object can be reused across all listeners.
 */
package com.lorretec;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class LoadCanceledEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;

    public LoadCanceledEvent(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        this.eventTime = eventTime;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    /**
     * The listener is cast to AnalyticsListener, so a listener of any other type throws
     * ClassCastException here.
     */
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onLoadCanceled(this.eventTime, this.loadEventInfo, this.mediaLoadData);
    }
}
