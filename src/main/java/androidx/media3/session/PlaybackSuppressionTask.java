/*
 * Holds a playback suppression reason and, when run with a controller callback and request id,
 * forwards both to that callback's onPlaybackSuppressionReasonChanged; a RemoteException from the
 * callback propagates to the caller of run.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;

public final class PlaybackSuppressionTask implements MediaSessionImpl.RemoteControllerTask {
    public final int reason;

    public PlaybackSuppressionTask(int reason) {
        this.reason = reason;
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int requestId) throws RemoteException {
        controllerCb.onPlaybackSuppressionReasonChanged(requestId, reason);
    }
}
