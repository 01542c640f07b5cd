package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class SessionSurfaceTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;

    public SessionSurfaceTask(MediaControllerImplBase controller) {
        this.controller = controller;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // Sends null as the video surface, using the controller stub reached through controller. The
        // int given to run is passed on unchanged.
        iMediaSession.setVideoSurface(this.controller.controllerStub, i, null);
    }
}
