/*
 * Replaces the session's playlist with one media item. It passes the session's handler call a
 * singleton list plus a start index and position chosen by resetPosition, and returns that call's
 * result unchanged.
 */
package androidx.media3.session;

import com.google.common.collect.ImmutableList;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;

public final class SetMediaItemTask implements SessionTask {
    public final MediaItem item;
    public final boolean resetPosition;

    public SetMediaItemTask(MediaItem mediaItem, boolean resetPosition) {
        this.item = mediaItem;
        this.resetPosition = resetPosition;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        MediaItem mediaItem = this.item;
        boolean resetPosition = this.resetPosition;
        // Reset uses index -1 and -9223372036854775807 (Long.MIN_VALUE + 1, media3's
        // C.TIME_UNSET); otherwise keeps the current index and position.
        return mediaSessionImpl.onSetMediaItemsOnHandler(controllerInfo, ImmutableList.of(mediaItem), resetPosition ? -1 : mediaSessionImpl.getPlayerWrapper().getCurrentMediaItemIndex(), resetPosition ? C.TIME_UNSET : mediaSessionImpl.getPlayerWrapper().getCurrentPosition());
    }
}
