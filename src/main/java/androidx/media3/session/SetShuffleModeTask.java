/*
 * Carries a request to turn shuffle on or off to a remote media session: the task captures the
 * controller and the flag when built, and run later sends the flag through IMediaSession with the
 * controller's stub and that call's sequence number.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class SetShuffleModeTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;
    /**
     * Final, so every run of this task sends the same value.
     */
    public final boolean shuffleEnabled;

    public SetShuffleModeTask(MediaControllerImplBase mediaControllerImplBase, boolean shuffleEnabled) {
        this.controller = mediaControllerImplBase;
        this.shuffleEnabled = shuffleEnabled;
    }

    /**
     * Sends the shuffle flag captured at construction, with the controller's stub and the sequence
     * number for this call.
     */
    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        MediaControllerImplBase mediaControllerImplBase = this.controller;
        iMediaSession.setShuffleModeEnabled(mediaControllerImplBase.controllerStub, seq, this.shuffleEnabled);
    }
}
