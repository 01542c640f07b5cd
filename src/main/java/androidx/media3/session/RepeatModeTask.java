package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

/**
 * Remote task that sets the repeat mode chosen at construction; seq is the caller's sequence number.
 */
public final class RepeatModeTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;
    public final int repeatMode;

    @Override
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        iMediaSession.setRepeatMode(this.controller.controllerStub, seq, this.repeatMode);
    }

    public RepeatModeTask(MediaControllerImplBase mediaControllerImplBase, int repeatMode) {
        this.controller = mediaControllerImplBase;
        this.repeatMode = repeatMode;
    }
}
