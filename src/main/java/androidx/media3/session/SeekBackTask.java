/*
 * Remote session task that asks the connected session to seek back, identifying the caller by the
 * controller's stub and tagging the call with the given sequence number.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class SeekBackTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;

    public SeekBackTask(MediaControllerImplBase mediaControllerImplBase) {
        this.controller = mediaControllerImplBase;
    }

    /**
     * A RemoteException from the binder call propagates to whoever runs the task.
     */
    @Override
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        iMediaSession.seekBack(this.controller.controllerStub, seq);
    }
}
