package androidx.media3.session;

import com.google.common.collect.ImmutableList;
import androidx.media3.common.MediaItem;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;

public final class SetMediaItemTask implements SessionTask {
    public final MediaItem item;
    public final boolean resetPosition;

    public SetMediaItemTask(MediaItem mediaItem, boolean z) {
        this.item = mediaItem;
        this.resetPosition = z;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        MediaItem mediaItem = this.item;
        boolean z = this.resetPosition;
        int i2 = MediaSessionStub.VERSION_INT;
        // Reset uses index -1 and -9223372036854775807 (Long.MIN_VALUE + 1, media3's
        // C.TIME_UNSET); otherwise keeps the current index and position.
        return mediaSessionImpl.onSetMediaItemsOnHandler(controllerInfo, ImmutableList.of(mediaItem), z ? -1 : mediaSessionImpl.getPlayerWrapper().getCurrentMediaItemIndex(), z ? -9223372036854775807L : mediaSessionImpl.getPlayerWrapper().getCurrentPosition());
    }
}
