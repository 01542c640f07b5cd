/*
 * Static helpers that give ExoTrackSelection hooks a fixed answer. Each takes the selection as its
 * first argument, and none of them reads it.
 */
package com.lorretec;

import androidx.media3.exoplayer.source.chunk.Chunk;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

import java.util.List;

/**
 * Fixed answers for track-selection hooks: no chunk load is ever cancelled, the next start time is
 * always Long.MIN_VALUE, and the other hooks do nothing.
 */
public final class ExoTrackSelectionDefaults {
    /**
     * Returning false keeps every in-flight chunk loading, whatever the playback position or the
     * queue.
     */
    public static boolean shouldCancelChunkLoad(ExoTrackSelection exoTrackSelection, long playbackPositionUs, Chunk loadingChunk, List queue) {
        return false;
    }

    public static long getNextChunkStartTimeUs(ExoTrackSelection exoTrackSelection) {
        return Long.MIN_VALUE;
    }

    /**
     * The enable, disable and play-when-ready hooks have empty bodies, so calling them changes
     * nothing.
     */
    public static void onEnabled(ExoTrackSelection exoTrackSelection) {
    }

    public static void onDisabled(ExoTrackSelection exoTrackSelection) {
    }

    public static void onPlayWhenReadyChanged(ExoTrackSelection exoTrackSelection, boolean playWhenReady) {
    }

}
