/*
 * Delivers a playing state, captured at construction, to each remote controller through its
 * is-playing-changed callback.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;

public final class IsPlayingChangedTask implements MediaSessionImpl.RemoteControllerTask {
    /**
     * Final, so every controller this task runs for receives the same value.
     */
    public final boolean isPlaying;

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int seq) throws RemoteException {
        // The sequence number is passed through unchanged for each controller.
        controllerCb.onIsPlayingChanged(seq, this.isPlaying);
    }

    public IsPlayingChangedTask(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }
}
