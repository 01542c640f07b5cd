/*
 * Stores a first-frame-rendered notification so a media3 ListenerSet can replay it. invoke
 * forwards the stored event time, output and render time to
 * AnalyticsListener.onRenderedFirstFrame.
 */
package com.lorretec;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class RenderedFirstFrameEvent implements ListenerSet.Event {
   public final AnalyticsListener.EventTime eventTime;
   public final Object output;
   public final long renderTimeMs;

   public RenderedFirstFrameEvent(AnalyticsListener.EventTime eventTime, Object output, long renderTimeMs) {
      this.eventTime = eventTime;
      this.output = output;
      this.renderTimeMs = renderTimeMs;
   }

   /**
    * Each listener is cast to AnalyticsListener, so a listener of another type throws
    * ClassCastException.
    */
   @Override
   public final void invoke(Object listener) {
      AnalyticsListener.EventTime time = this.eventTime;
      Object renderedOutput = this.output;
      long renderTime = this.renderTimeMs;
      ((AnalyticsListener)listener).onRenderedFirstFrame(time, renderedOutput, renderTime);
   }
}
