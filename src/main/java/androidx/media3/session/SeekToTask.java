/*
 * Defers a seek request: it holds a controller and a target position in milliseconds, and run
 * forwards the seek with the given sequence number to the remote session through the controller's
 * stub.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class SeekToTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;
    public final long positionMs;

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        MediaControllerImplBase controller = this.controller;
        long positionMs = this.positionMs;
        iMediaSession.seekTo(controller.controllerStub, seq, positionMs);
    }

    public SeekToTask(MediaControllerImplBase controller, long positionMs) {
        this.controller = controller;
        this.positionMs = positionMs;
    }
}
