package com.lorretec;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class SetVideoSurfaceTask implements MediaControllerImplBase.RemoteSessionTask {
    public final MediaControllerImplBase.SurfaceCallback surfaceCallback;

    public SetVideoSurfaceTask(MediaControllerImplBase.SurfaceCallback surfaceCallback) {
        this.surfaceCallback = surfaceCallback;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        iMediaSession.setVideoSurface(this.surfaceCallback.this$0.controllerStub, i, null);
    }
}
