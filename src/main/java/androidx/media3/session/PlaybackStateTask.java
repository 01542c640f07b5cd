/*
 * Captures a playback state and the player wrapper so a remote-controller task can tell one
 * controller callback about that state change.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.PlayerWrapper;

public final class PlaybackStateTask implements MediaSessionImpl.RemoteControllerTask {
    public final int playbackState;
    public final PlayerWrapper player;

    public PlaybackStateTask(int playbackState, PlayerWrapper playerWrapper) {
        this.playbackState = playbackState;
        this.player = playerWrapper;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int seq) throws RemoteException {
        // The player error is read when the task runs, not when it is built, so the callback gets
        // the error current at dispatch time.
        controllerCb.onPlaybackStateChanged(seq, this.playbackState, this.player.getPlayerError());
    }
}
