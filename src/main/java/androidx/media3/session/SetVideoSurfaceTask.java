/*
 * Sends a request to a remote media session that sets the video surface to null, on behalf of a
 * controller.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class SetVideoSurfaceTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;

    public SetVideoSurfaceTask(MediaControllerImplBase controller) {
        this.controller = controller;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // The controller's stub goes with the call so the session can tell which controller sent
        // it.
        iMediaSession.setVideoSurface(this.controller.controllerStub, i, null);
    }
}
