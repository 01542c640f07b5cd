/*
 * Remote call that asks the session to prepare its player. It identifies this controller by its
 * controllerStub and tags the request with the sequence number seq that the caller supplies.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class PrepareSessionTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;

    public PrepareSessionTask(MediaControllerImplBase controller) {
        this.controller = controller;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        iMediaSession.prepare(this.controller.controllerStub, seq);
    }
}
