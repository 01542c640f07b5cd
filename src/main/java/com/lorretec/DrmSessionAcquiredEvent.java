/*
 * Listener event that reports a DRM session acquisition to an AnalyticsListener through both
 * callback forms, first the one taking only the event time, then the one that also takes the
 * session count.
 */
package com.lorretec;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class DrmSessionAcquiredEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int sessionCount;

    public DrmSessionAcquiredEvent(AnalyticsListener.EventTime eventTime, int sessionCount) {
        this.eventTime = eventTime;
        this.sessionCount = sessionCount;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object analyticsListener) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        int count = this.sessionCount;
        // The cast throws ClassCastException if a listener of any other type is passed.
        AnalyticsListener listener = (AnalyticsListener) analyticsListener;
        listener.onDrmSessionAcquired(eventTime);
        listener.onDrmSessionAcquired(eventTime, count);
    }
}
