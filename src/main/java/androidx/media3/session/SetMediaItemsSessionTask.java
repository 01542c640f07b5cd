/*
 * A session task that forwards a set-media-items request to onSetMediaItemsOnHandler after
 * resolving the start index and position. The player wrapper is read at run time, so an index of
 * -1 picks up whatever item and position the player has at that moment.
 */
package androidx.media3.session;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;

import java.util.List;

public final class SetMediaItemsSessionTask implements SessionTask {
    public final List mediaItems;
    public final int startIndex;
    public final long startPositionMs;

    public SetMediaItemsSessionTask(List mediaItems, int startIndex, long startPositionMs) {
        this.mediaItems = mediaItems;
        this.startIndex = startIndex;
        this.startPositionMs = startPositionMs;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        List mediaItems = this.mediaItems;
        int index = this.startIndex;
        long position = this.startPositionMs;
        // An index of -1 keeps the player's current item and position
        boolean useCurrent = index == -1;
        // Both values come from the same flag. With startIndex -1 and the player on item 2 at
        // 30000 ms, the call gets 2 and 30000, and startPositionMs is ignored. Any other index,
        // say 0, is passed along with startPositionMs as given.
        return mediaSessionImpl.onSetMediaItemsOnHandler(controllerInfo, mediaItems,
                useCurrent ? mediaSessionImpl.getPlayerWrapper().getCurrentMediaItemIndex() : index,
                useCurrent ? mediaSessionImpl.getPlayerWrapper().getCurrentPosition() : position);
    }
}
