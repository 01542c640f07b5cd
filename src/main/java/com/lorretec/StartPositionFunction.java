/*
 * An AsyncFunction step for a Guava future chain: once the media items have been resolved, it
 * wraps them together with the start index and position fixed at construction into a
 * MediaSession.MediaItemsWithStartPosition.
 */
package com.lorretec;

import androidx.media3.session.MediaSession;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Pairs the resolved media items with the requested start index and position.
 */
public final class StartPositionFunction implements AsyncFunction {
    public final int startIndex;
    public final long startPositionMs;

    public StartPositionFunction(int startIndex, long startPositionMs) {
        this.startIndex = startIndex;
        this.startPositionMs = startPositionMs;
    }

    @Override
    public final ListenableFuture apply(Object mediaItems) {
        // No further asynchronous work is done here; the result is an already completed future.
        // The input must be a List, or the cast throws ClassCastException.
        return Futures.immediateFuture(new MediaSession.MediaItemsWithStartPosition((List) mediaItems, this.startIndex, this.startPositionMs));
    }
}
