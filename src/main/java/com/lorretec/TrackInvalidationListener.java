/*
 * Serves as a track selector invalidation listener through one shared static instance; when a
 * renderer's capabilities change it passes itself and that renderer to RendererAttacher.attach.
 */
package com.lorretec;

import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;

public final class TrackInvalidationListener implements TrackSelector.InvalidationListener {

    /**
     * The class has no instance fields, so this single instance can be registered wherever a
     * listener is needed.
     */
    public static final TrackInvalidationListener instance = new TrackInvalidationListener();

    @Override
    public final void onTrackSelectionsInvalidated() {
        DefaultTrackSelector.Parameters parameters = DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS_WITHOUT_CONTEXT;
    }

    @Override
    public void onRendererCapabilitiesChanged(Renderer renderer) {
        RendererAttacher.attach(this, renderer);
    }
}
