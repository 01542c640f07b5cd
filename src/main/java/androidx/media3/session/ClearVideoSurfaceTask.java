package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class ClearVideoSurfaceTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;

    public ClearVideoSurfaceTask(MediaControllerImplBase mediaControllerImplBase) {
        this.controller = mediaControllerImplBase;
    }

    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        // A null surface detaches video output from the session. seq is the sequence number passed
        // in by the caller.
        iMediaSession.setVideoSurface(this.controller.controllerStub, seq, null);
    }
}
