/*
 * Defers a volume change: the controller and float volume are fixed at construction, and run
 * forwards them with the given sequence number to the remote session, where a binder failure
 * surfaces as RemoteException.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class SetVolumeTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;
    public final float volume;

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        MediaControllerImplBase controller = this.controller;
        float volume = this.volume;
        iMediaSession.setVolume(controller.controllerStub, seq, volume);
    }

    public SetVolumeTask(MediaControllerImplBase controller, float volume) {
        this.controller = controller;
        this.volume = volume;
    }
}
