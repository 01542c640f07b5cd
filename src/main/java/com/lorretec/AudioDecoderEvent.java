package com.lorretec;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final /* synthetic */ class AudioDecoderEvent implements ListenerSet.Event {
    public final /* synthetic */ String decoderName;
    public final /* synthetic */ AnalyticsListener.EventTime eventTime;

    /**
     * The event time comes first, then the decoder name.
     */
    public /* synthetic */ AudioDecoderEvent(AnalyticsListener.EventTime eventTime2, String str) {
        this.eventTime = eventTime2;
        this.decoderName = str;
    }

    /**
     * Reports that the named audio decoder was released, with the captured event time.
     */
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onAudioDecoderReleased(this.eventTime, this.decoderName);
    }
}
