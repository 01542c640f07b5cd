/*
 * Remote seek-to-previous request. The task keeps only the controller and reads its controllerStub
 * when run, and the sequence number comes from each run call, so the task holds no per-request
 * state.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

/**
 * Remote task asking the session to move to the previous media item for this controller's stub.
 */
public final class SeekToPreviousMediaItemTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;

    public SeekToPreviousMediaItemTask(MediaControllerImplBase controller) {
        this.controller = controller;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        iMediaSession.seekToPreviousMediaItem(this.controller.controllerStub, seq);
    }
}
