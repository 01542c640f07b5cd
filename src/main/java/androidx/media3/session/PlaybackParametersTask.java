/*
 * Wraps a fixed set of playback parameters as a controller task, so the session can later deliver
 * them to whichever controller callback it runs the task with.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;

/**
 * Tells a controller that the playback parameters changed, passing the given int through
 * unchanged.
 */
public final class PlaybackParametersTask implements MediaSessionImpl.RemoteControllerTask {
    /**
     * Final and set only in the constructor, so every run sends the same parameters.
     */
    public final PlaybackParameters parameters;

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int seq) throws RemoteException {
        // A RemoteException from the callback is not caught here and propagates to the caller of
        // run.
        controllerCb.onPlaybackParametersChanged(seq, this.parameters);
    }

    public PlaybackParametersTask(PlaybackParameters playbackParameters) {
        this.parameters = playbackParameters;
    }
}
