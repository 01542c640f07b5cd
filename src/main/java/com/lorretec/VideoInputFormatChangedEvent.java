/*
 * Delivers one video input format change to listeners as a ListenerSet event. It carries the event
 * time, the new Format and the decoder reuse evaluation. Because all three fields are final, every
 * listener reached by invoke receives the same values.
 */
package com.lorretec;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class VideoInputFormatChangedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final Format format;
    /**
     * Result of checking whether the current decoder can keep running with the new format.
     */
    public final DecoderReuseEvaluation evaluation;

    public VideoInputFormatChangedEvent(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation evaluation) {
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = evaluation;
    }

    /**
     * Calls the three-argument overload (media3 1.4.1 has no other). A listener that is not an
     * AnalyticsListener fails the cast.
     */
    @Override
    public final void invoke(Object listener) {
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        analyticsListener.onVideoInputFormatChanged(eventTime, format, evaluation);
    }

}
