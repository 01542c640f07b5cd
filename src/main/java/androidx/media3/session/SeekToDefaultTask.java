/*
 * Wraps a request to seek to the default position as a remote session task: run passes the
 * controller's stub and the sequence number to the given session.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class SeekToDefaultTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;

    public SeekToDefaultTask(MediaControllerImplBase controller) {
        this.controller = controller;
    }

    @Override
    public final void run(IMediaSession iSession, int seq) throws RemoteException {
        iSession.seekToDefaultPosition(this.controller.controllerStub, seq);
    }
}
