package com.lorretec;

import androidx.media3.common.util.Util;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.SessionResult;

import com.google.common.util.concurrent.Futures;

/**
 * Runs a session task and then feeds its result to a media item player task.
 */
public final class SessionTaskPair implements MediaSessionStub.SessionTask {

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        MediaSessionStub.SessionTask sessionTask = this.task;
        MediaSessionStub.MediaItemPlayerTask mediaItemPlayerTask = this.itemTask;
        int i2 = MediaSessionStub.VERSION_INT;
        // A released session returns SessionResult -100 right away without running the task.
        // Otherwise the task's future is chained into ItemsResultMapper together with itemTask.
        return mediaSessionImpl.isReleased() ? Futures.immediateFuture(new SessionResult(-100)) : Util.transformFutureAsync((ListenableResultFuture) sessionTask.run(mediaSessionImpl, controllerInfo, i), new ItemsResultMapper(mediaSessionImpl, controllerInfo, mediaItemPlayerTask));
    }

    public SessionTaskPair(MediaSessionStub.SessionTask sessionTask, MediaSessionStub.MediaItemPlayerTask mediaItemPlayerTask) {
        this.task = sessionTask;
        this.itemTask = mediaItemPlayerTask;
    }

    public final MediaSessionStub.MediaItemPlayerTask itemTask;
    public final MediaSessionStub.SessionTask task;
}
