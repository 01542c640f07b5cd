/*
 * Packages a seek-forward command as a remote session task: when run with a session binder and a
 * sequence number, it sends the request along with the controller's stub so the session can tell
 * which controller asked.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class SeekForwardTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;

    public SeekForwardTask(MediaControllerImplBase controller) {
        this.controller = controller;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        iMediaSession.seekForward(this.controller.controllerStub, seq);
    }
}
