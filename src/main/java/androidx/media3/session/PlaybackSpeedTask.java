/*
 * Remote task that asks the session binder to change the playback speed on behalf of the owning
 * controller.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class PlaybackSpeedTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;
    public final float speed;

    public PlaybackSpeedTask(MediaControllerImplBase mediaControllerImplBase, float speed) {
        this.controller = mediaControllerImplBase;
        this.speed = speed;
    }

    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        // The controller's stub is passed with seq so the session can route its reply; a
        // RemoteException propagates to the caller.
        iMediaSession.setPlaybackSpeed(this.controller.controllerStub, seq, this.speed);
    }
}
