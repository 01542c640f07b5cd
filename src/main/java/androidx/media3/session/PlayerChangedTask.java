/*
 * Runs as a controller task: it tells one controller callback that the session's player was
 * replaced, passing the sequence number, the previous player wrapper and the new one.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.PlayerWrapper;

public final class PlayerChangedTask implements MediaSessionImpl.RemoteControllerTask {
    public final PlayerWrapper newPlayer;
    public final PlayerWrapper previousPlayer;

    public PlayerChangedTask(PlayerWrapper previousPlayer, PlayerWrapper newPlayer) {
        this.previousPlayer = previousPlayer;
        this.newPlayer = newPlayer;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb cb, int seq) throws RemoteException {
        PlayerWrapper previousPlayer = this.previousPlayer;
        PlayerWrapper newPlayer = this.newPlayer;
        // The callback takes the previous player first and the new player second, which is the
        // reverse of the constructor's order, and a RemoteException from it propagates.
        cb.onPlayerChanged(seq, previousPlayer, newPlayer);
    }
}
