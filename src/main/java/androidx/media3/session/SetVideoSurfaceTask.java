package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class SetVideoSurfaceTask implements RemoteSessionTask {
    public final MediaControllerImplBase surfaceCallback;

    public SetVideoSurfaceTask(MediaControllerImplBase surfaceCallback) {
        this.surfaceCallback = surfaceCallback;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        iMediaSession.setVideoSurface(this.surfaceCallback.controllerStub, i, null);
    }
}
