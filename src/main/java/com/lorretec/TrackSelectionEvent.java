/*
 * Packages a change of track-selection parameters so a media3 ListenerSet can deliver it. invoke
 * casts each listener to AnalyticsListener and calls onTrackSelectionParametersChanged with the
 * stored event time and parameters.
 */
package com.lorretec;

import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class TrackSelectionEvent implements ListenerSet.Event {
   public final AnalyticsListener.EventTime eventTime;
   public final TrackSelectionParameters parameters;

   @Override
   public final void invoke(Object listener) {
      ((AnalyticsListener)listener).onTrackSelectionParametersChanged(this.eventTime, this.parameters);
   }

      public TrackSelectionEvent(AnalyticsListener.EventTime eventTime, TrackSelectionParameters parameters) {
      this.eventTime = eventTime;
      this.parameters = parameters;
   }
}
