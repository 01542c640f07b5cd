package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

/**
 * Remote task that sets the repeat mode chosen at construction; i is the caller's sequence number.
 */
public final class RepeatModeTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;
    public final int repeatMode;

    @Override
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        iMediaSession.setRepeatMode(this.controller.controllerStub, i, this.repeatMode);
    }

    public RepeatModeTask(MediaControllerImplBase mediaControllerImplBase, int i) {
        this.controller = mediaControllerImplBase;
        this.repeatMode = i;
    }
}
