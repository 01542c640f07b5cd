/*
 * Remote session task that sends the session a null video surface, identifying the caller by the
 * controller's stub and tagging the call with the given sequence number.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class SetNullVideoSurfaceTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;

    public SetNullVideoSurfaceTask(MediaControllerImplBase mediaControllerImplBase) {
        this.controller = mediaControllerImplBase;
    }

    /**
     * A RemoteException from the binder call propagates to whoever runs the task.
     */
    @Override
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        iMediaSession.setVideoSurface(this.controller.controllerStub, seq, null);
    }
}
