/*
 * Wraps a DRM session manager error as a listener-set event. invoke casts the listener it is given
 * to AnalyticsListener and hands it the stored event time and exception.
 */
package com.lorretec;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class DrmErrorEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final Exception exception;

    public DrmErrorEvent(AnalyticsListener.EventTime eventTime, Exception exception) {
        this.eventTime = eventTime;
        this.exception = exception;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onDrmSessionManagerError(this.eventTime, this.exception);
    }
}
