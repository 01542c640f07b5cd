/*
 * Remote-session task that, when run with a session binder and a sequence number, asks the session
 * to raise the device volume and passes the controller's stub as the caller.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class IncreaseVolumeTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;

    public IncreaseVolumeTask(MediaControllerImplBase mediaControllerImplBase) {
        this.controller = mediaControllerImplBase;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        MediaControllerImplBase mediaControllerImplBase = this.controller;
        // The sequence number goes through unchanged, and a RemoteException from the binder call
        // propagates out of run.
        iMediaSession.increaseDeviceVolume(mediaControllerImplBase.controllerStub, seq);
    }
}
