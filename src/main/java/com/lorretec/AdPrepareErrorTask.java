package com.lorretec;

import androidx.media3.common.MediaPeriodId;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import java.io.IOException;

public final class AdPrepareErrorTask implements Runnable {
    public final AdsMediaSource.AdPrepareListener listener;
    public final MediaSource.MediaPeriodId mediaPeriodId;
    public final IOException error;

    /**
     * All three values are captured at construction, so run needs no outside state.
     */
    public AdPrepareErrorTask(AdsMediaSource.AdPrepareListener adPrepareListener, MediaSource.MediaPeriodId mediaPeriodId, IOException iOException) {
        this.listener = adPrepareListener;
        this.mediaPeriodId = mediaPeriodId;
        this.error = iOException;
    }

    @Override
    public final void run() {
        AdsMediaSource.AdPrepareListener adPrepareListener = this.listener;
        MediaPeriodId id = this.mediaPeriodId;
        // Reports the failure for the exact ad to the loader of this$0, identified by adGroupIndex
        // and adIndexInAdGroup from the period id.
        adPrepareListener.this$0.adsLoader.handlePrepareError(adPrepareListener.this$0, id.adGroupIndex, id.adIndexInAdGroup, this.error);
    }
}
