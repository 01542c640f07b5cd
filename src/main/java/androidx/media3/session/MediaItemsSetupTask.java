package androidx.media3.session;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaUtils;
import androidx.media3.session.PlayerWrapper;

public final class MediaItemsSetupTask implements Runnable {
    public final MediaSessionImpl stub;
    public final MediaSession.MediaItemsWithStartPosition position;
    public final boolean playWhenReady;

    public MediaItemsSetupTask(MediaSessionImpl mediaSessionLegacyStub$1, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition, boolean z) {
        this.stub = mediaSessionLegacyStub$1;
        this.position = mediaItemsWithStartPosition;
        this.playWhenReady = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MediaSessionImpl mediaSessionLegacyStub$1 = this.stub;
        MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition = this.position;
        boolean z = this.playWhenReady;
        PlayerWrapper playerWrapper = mediaSessionLegacyStub$1.getPlayerWrapper();
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
        // Player state 1 (idle) needs prepare and 4 (ended) needs a seek to the default position
        // before play can start.
        int playbackState = playerWrapper.getPlaybackState();
        if (playbackState == 1) {
            playerWrapper.prepareIfCommandAvailable();
        } else if (playbackState == 4) {
            playerWrapper.seekToDefaultPositionIfCommandAvailable();
        }
        // Play is requested only after those state fixes, and each call runs only if the command
        // is available.
        if (z) {
            playerWrapper.playIfCommandAvailable();
        }
    }
}
