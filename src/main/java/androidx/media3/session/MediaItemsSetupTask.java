/*
 * Deferred action that loads a list of media items, with its start index and position, into a
 * session's player. It then brings the player to a state it can play from and can also start
 * playback.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaUtils;
import androidx.media3.session.PlayerWrapper;

public final class MediaItemsSetupTask implements Runnable {
    public final MediaSessionImpl session;
    public final MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition;
    public final boolean playWhenReady;

    public MediaItemsSetupTask(MediaSessionImpl session, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition, boolean playWhenReady) {
        this.session = session;
        this.mediaItemsWithStartPosition = mediaItemsWithStartPosition;
        this.playWhenReady = playWhenReady;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MediaSessionImpl session = this.session;
        MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition = this.mediaItemsWithStartPosition;
        boolean playWhenReady = this.playWhenReady;
        PlayerWrapper playerWrapper = session.getPlayerWrapper();
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
        int playbackState = playerWrapper.getPlaybackState();
        // An idle player is prepared, and an ended player is moved back to its default position.
        // Either way, a later play call has content to play and does not stay idle or at the end.
        // Buffering and ready states need neither step.
        if (playbackState == Player.STATE_IDLE) {
            playerWrapper.prepareIfCommandAvailable();
        } else if (playbackState == Player.STATE_ENDED) {
            playerWrapper.seekToDefaultPositionIfCommandAvailable();
        }
        // Play is requested only after the items are set and the state is handled, so playback
        // begins from the new start position.
        if (playWhenReady) {
            playerWrapper.playIfCommandAvailable();
        }
    }
}
