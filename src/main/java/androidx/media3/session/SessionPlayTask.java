/*
 * Remote session call that asks the session to play, naming the caller by the controller's stub
 * and passing run's sequence number through.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class SessionPlayTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;

    public SessionPlayTask(MediaControllerImplBase controller) {
        this.controller = controller;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        iMediaSession.play(this.controller.controllerStub, seq);
    }
}
