/*
 * Static attach hook taking a track-selector invalidation listener and a Media3 renderer; its body
 * is empty.
 */
package com.lorretec;

import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.trackselection.TrackSelector;

public final class RendererAttacher {
    public static void attach(TrackSelector.InvalidationListener invalidationListener, Renderer renderer) {
    }
}
