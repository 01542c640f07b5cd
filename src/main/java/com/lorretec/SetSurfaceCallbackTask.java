package com.lorretec;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class SetSurfaceCallbackTask implements MediaControllerImplBase.RemoteSessionTask {
    public final MediaControllerImplBase.SurfaceCallback callback;

    public SetSurfaceCallbackTask(MediaControllerImplBase.SurfaceCallback surfaceCallback) {
        this.callback = surfaceCallback;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        MediaControllerImplBase mediaControllerImplBase = this.callback.this$0;
        iMediaSession.setVideoSurface(mediaControllerImplBase.controllerStub, i, mediaControllerImplBase.videoSurface);
    }
}
