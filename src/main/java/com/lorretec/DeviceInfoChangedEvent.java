package com.lorretec;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class DeviceInfoChangedEvent implements ListenerSet.Event {

    public final AnalyticsListener.EventTime eventTime;

    public final DeviceInfo deviceInfo;

    public DeviceInfoChangedEvent(AnalyticsListener.EventTime eventTime, DeviceInfo deviceInfo) {
        this.eventTime = eventTime;
        this.deviceInfo = deviceInfo;
    }

    /**
     * The cast means every listener in the set must be an AnalyticsListener; any other type throws
     * ClassCastException.
     */
    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onDeviceInfoChanged(this.eventTime, this.deviceInfo);
    }
}
