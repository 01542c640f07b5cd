/*
 * Per-controller task that sends a fixed shuffle flag to a controller callback with the given
 * sequence number.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;

public final class ShuffleModeTask implements MediaSessionImpl.RemoteControllerTask {

    public final boolean shuffleEnabled;

    public ShuffleModeTask(boolean enabled) {
        this.shuffleEnabled = enabled;
    }

    @Override
    public void run(MediaSession.ControllerCb cb, int controllerSeq) throws RemoteException {
        cb.onShuffleModeEnabledChanged(controllerSeq, this.shuffleEnabled);
    }
}
