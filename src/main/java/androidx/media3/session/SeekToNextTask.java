/*
 * Remote call that asks the session to seek to the next item. It identifies the sender through the
 * controller's controllerStub and passes along the sequence number seq it is given.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class SeekToNextTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;

    public SeekToNextTask(MediaControllerImplBase controller) {
        this.controller = controller;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        iMediaSession.seekToNext(this.controller.controllerStub, seq);
    }
}
