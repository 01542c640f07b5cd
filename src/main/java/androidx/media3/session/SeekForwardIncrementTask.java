/*
 * Session-side task that tells one controller callback that the seek-forward increment changed. It
 * passes the increment in milliseconds, captured at construction, together with the sequence
 * number seq.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;

public final class SeekForwardIncrementTask implements MediaSessionImpl.RemoteControllerTask {
    public final long incrementMs;

    public SeekForwardIncrementTask(long incrementMs) {
        this.incrementMs = incrementMs;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int seq) throws RemoteException {
        controllerCb.onSeekForwardIncrementChanged(seq, this.incrementMs);
    }
}
