package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

/**
 * Remote task that pauses the session; seq is the sequence number the caller gives this command.
 */
public final class PauseTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;

    @Override
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        iMediaSession.pause(this.controller.controllerStub, seq);
    }

    public PauseTask(MediaControllerImplBase mediaControllerImplBase) {
        this.controller = mediaControllerImplBase;
    }
}
