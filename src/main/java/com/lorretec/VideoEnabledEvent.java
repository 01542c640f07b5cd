/*
 * Stores an event time and decoder counters so a media3 ListenerSet can pass them to each
 * AnalyticsListener's onVideoEnabled. A listener of another type fails the cast.
 */
package com.lorretec;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class VideoEnabledEvent implements ListenerSet.Event {
   public final AnalyticsListener.EventTime eventTime;
   public final DecoderCounters counters;

   public VideoEnabledEvent(AnalyticsListener.EventTime eventTime, DecoderCounters counters) {
      this.eventTime = eventTime;
      this.counters = counters;
   }

   @Override
   public final void invoke(Object listener) {
      ((AnalyticsListener)listener).onVideoEnabled(this.eventTime, this.counters);
   }
}
