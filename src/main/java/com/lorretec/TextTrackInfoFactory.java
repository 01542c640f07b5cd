package com.lorretec;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.List;

/**
 * Builds the text track infos for one track group. Each track is scored against the stored
 * selector parameters and the stored language string.
 */
public final class TextTrackInfoFactory implements DefaultTrackSelector.TrackInfo.Factory {
    public final DefaultTrackSelector.Parameters parameters;
    public final String preferredLanguage;

    @Override
    public final List create(int i, TrackGroup trackGroup, int[] iArr) {
        DefaultTrackSelector.Parameters parameters = this.parameters;
        String str = this.preferredLanguage;
        int i2 = DefaultTrackSelector.SELECTION_ELIGIBILITY_NO;
        // The renderer index and the per-track support flags are passed through unchanged.
        return DefaultTrackSelector.TextTrackInfo.createForTrackGroup(i, trackGroup, parameters, iArr, str);
    }

    public TextTrackInfoFactory(DefaultTrackSelector.Parameters parameters, String str) {
        this.parameters = parameters;
        this.preferredLanguage = str;
    }
}
