package com.lorretec;

import androidx.media3.common.util.Util;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.SessionResult;

public final class ChainedSessionTask implements MediaSessionStub.SessionTask {
    public final MediaSessionStub.SessionTask sessionTask;
    public final MediaSessionStub.MediaItemsWithStartPositionPlayerTask playerTask;

    public ChainedSessionTask(MediaSessionStub.SessionTask sessionTask, MediaSessionStub.MediaItemsWithStartPositionPlayerTask mediaItemsWithStartPositionPlayerTask) {
        this.sessionTask = sessionTask;
        this.playerTask = mediaItemsWithStartPositionPlayerTask;
    }

    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        MediaSessionStub.SessionTask sessionTask = this.sessionTask;
        MediaSessionStub.MediaItemsWithStartPositionPlayerTask mediaItemsWithStartPositionPlayerTask = this.playerTask;
        int i2 = MediaSessionStub.VERSION_INT;
        return mediaSessionImpl.isReleased() ? SharedUtils.immediateFuture(new SessionResult(-100)) : Util.transformFutureAsync((ListenableResultFuture) sessionTask.run(mediaSessionImpl, controllerInfo, i), new SetMediaItemsFunction(mediaSessionImpl, controllerInfo, mediaItemsWithStartPositionPlayerTask));
    }
}
