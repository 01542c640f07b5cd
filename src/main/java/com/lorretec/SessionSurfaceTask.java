package com.lorretec;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class SessionSurfaceTask implements MediaControllerImplBase.RemoteSessionTask {
    public final MediaControllerImplBase.SurfaceCallback callback;

    public SessionSurfaceTask(MediaControllerImplBase.SurfaceCallback surfaceCallback) {
        this.callback = surfaceCallback;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // Sends null as the video surface, using the controller stub reached through callback. The
        // int given to run is passed on unchanged.
        iMediaSession.setVideoSurface(this.callback.this$0.controllerStub, i, null);
    }
}
