/*
 * Wraps one remote stop request: run calls stop on the given IMediaSession, passing the
 * controller's stub and the caller's sequence number unchanged; the controller is fixed at
 * construction.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class StopSessionTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;

    @Override
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        iMediaSession.stop(this.controller.controllerStub, seq);
    }

    public StopSessionTask(MediaControllerImplBase mediaControllerImplBase) {
        this.controller = mediaControllerImplBase;
    }
}
