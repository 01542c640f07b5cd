/*
 * Runs as a controller task: it forwards the stored track selection parameters, with the sequence
 * number, to a controller callback.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;

public final class TrackSelectionTask implements MediaSessionImpl.RemoteControllerTask {
    public final TrackSelectionParameters parameters;

    public TrackSelectionTask(TrackSelectionParameters parameters) {
        this.parameters = parameters;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb cb, int seq) throws RemoteException {
        // The same parameters object goes to each callback this task is run with, and a
        // RemoteException from the callback propagates.
        cb.onTrackSelectionParametersChanged(seq, this.parameters);
    }
}
