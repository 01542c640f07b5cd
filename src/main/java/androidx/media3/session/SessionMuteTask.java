/*
 * Remote session call that sets device mute with the given flags, sent through the controller's
 * stub with the sequence number that run receives.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class SessionMuteTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;
    /**
     * Passed to the session together with muted, unchanged.
     */
    public final boolean muted;
    public final int flags;

    public SessionMuteTask(MediaControllerImplBase controller, boolean muted, int flags) {
        this.controller = controller;
        this.muted = muted;
        this.flags = flags;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        iMediaSession.setDeviceMutedWithFlags(this.controller.controllerStub, seq, this.muted, this.flags);
    }
}
