package com.lorretec;

import androidx.media3.common.util.Util;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.SessionResult;

import java.util.List;

public final class ItemsResultMapper implements AsyncResultFunction {
    public final MediaSessionImpl session;
    public final MediaSession.ControllerInfo controllerInfo;
    public final MediaSessionStub.MediaItemPlayerTask playerTask;

    public ItemsResultMapper(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, MediaSessionStub.MediaItemPlayerTask mediaItemPlayerTask) {
        this.session = mediaSessionImpl;
        this.controllerInfo = controllerInfo;
        this.playerTask = mediaItemPlayerTask;
    }

    public final ListenableResultFuture apply(Object obj) {
        MediaSessionImpl mediaSessionImpl = this.session;
        MediaSession.ControllerInfo controllerInfo = this.controllerInfo;
        MediaSessionStub.MediaItemPlayerTask mediaItemPlayerTask = this.playerTask;
        List list = (List) obj;
        int i = MediaSessionStub.VERSION_INT;
        return Util.postOrRunWithCompletion(mediaSessionImpl.getApplicationHandler(), mediaSessionImpl.callWithControllerForCurrentRequestSet(controllerInfo, new ApplyMediaItemsTask(mediaSessionImpl, mediaItemPlayerTask, controllerInfo, list)), new SessionResult(0));
    }
}
