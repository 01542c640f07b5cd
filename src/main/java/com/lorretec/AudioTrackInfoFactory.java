package com.lorretec;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.List;
import java.util.Objects;

public final class AudioTrackInfoFactory
        implements DefaultTrackSelector.TrackInfo.Factory {

    public final DefaultTrackSelector selector;

    public final DefaultTrackSelector.Parameters parameters;

    public final boolean allowMixedMime;

    /**
     * Builds the audio track infos for one group, using the parameters and mixed-MIME flag
     * captured at construction.
     */
    public final List create(int rendererIndex, TrackGroup trackGroup, int[] supports) {
        DefaultTrackSelector defaultTrackSelector = this.selector;
        DefaultTrackSelector.Parameters parameters = this.parameters;
        boolean mixedMime = this.allowMixedMime;
        // Fails here if the selector is null, before the lambda captures it.
        Objects.requireNonNull(defaultTrackSelector);
        // Each format is checked through the selector by the lambda.
        return DefaultTrackSelector.AudioTrackInfo.createForTrackGroup(rendererIndex, trackGroup, parameters, supports, mixedMime,
                (Format format) -> DefaultTrackSelector.OooO00o(defaultTrackSelector, format));
    }

    public AudioTrackInfoFactory(DefaultTrackSelector defaultTrackSelector, DefaultTrackSelector.Parameters parameters, boolean allowMixedMime) {
        this.selector = defaultTrackSelector;
        this.parameters = parameters;
        this.allowMixedMime = allowMixedMime;
    }
}
