/*
 * Supplies static default behaviour for media session callbacks, each taking the callback itself
 * as its first argument. Connections are accepted, and rating and custom-command requests report
 * not supported. Playback resumption fails, and added media items pass only when every one has a
 * local configuration. onSetMediaItems routes through the callback's own onAddMediaItems before
 * applying the start index and position.
 */
package com.lorretec;

import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Rating;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionResult;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * 定义默认的方法调用
 */
public final class SessionCallbackDefaults {
    public static MediaSession.ConnectionResult onConnect(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controllerInfo) {
        // Accepts every controller, using whatever the AcceptedResultBuilder's defaults grant.
        return new MediaSession.ConnectionResult.AcceptedResultBuilder(mediaSession).build();
    }

    /**
     * Post-connect and disconnect notifications are ignored.
     */
    public static void onPostConnect(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controllerInfo) {
    }

    public static void onDisconnected(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controllerInfo) {
    }

    @Deprecated
    public static int onPlayerCommandRequest(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controllerInfo, int playerCommand) {
        return 0;
    }

    public static ListenableFuture onAddMediaItems(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controllerInfo, List mediaItems) {
        // The first item without a local configuration fails the whole request with
        // UnsupportedOperationException. An empty list succeeds and is returned as given.
        for (MediaItem mediaItem : (List<MediaItem>) mediaItems) {
            if (mediaItem.localConfiguration == null) {
                return Futures.immediateFailedFuture(new UnsupportedOperationException());
            }
        }
        return Futures.immediateFuture(mediaItems);
    }

    @UnstableApi
    public static ListenableFuture onSetMediaItems(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controllerInfo, List mediaItems, int startIndex, long startPositionMs) {
        // Calls callback.onAddMediaItems rather than the static default, so an override on the
        // callback also governs set requests. If that future fails, the failure propagates and
        // StartPositionFunction never runs.
        return Util.transformFutureAsync(callback.onAddMediaItems(mediaSession, controllerInfo, mediaItems), new StartPositionFunction(startIndex, startPositionMs));
    }

    @UnstableApi
    public static ListenableFuture onPlaybackResumption(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controllerInfo) {
        // Resumption always completes exceptionally with UnsupportedOperationException, so no
        // media is restored.
        return Futures.immediateFailedFuture(new UnsupportedOperationException());
    }

    public static ListenableFuture onSetRating(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controllerInfo, Rating rating) {
        // Rating requests, with or without a media id, complete successfully with a not-supported
        // result code instead of failing the future.
        return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED));
    }

    public static ListenableFuture onSetRatingWithMediaId(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controllerInfo, String mediaId, Rating rating) {
        return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED));
    }

    public static ListenableFuture onCustomCommand(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controllerInfo, SessionCommand sessionCommand, Bundle bundle) {
        // Custom commands get the same not-supported result, whatever the command and bundle.
        return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED));
    }
}
