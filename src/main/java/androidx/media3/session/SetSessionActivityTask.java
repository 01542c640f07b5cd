package androidx.media3.session;

import android.app.PendingIntent;
import android.os.RemoteException;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;

/**
 * Informs one controller callback that the session activity changed. The sequence number seq and the
 * PendingIntent are passed as given.
 */
public final class SetSessionActivityTask implements MediaSessionImpl.RemoteControllerTask {
    public final PendingIntent sessionActivity;

    public SetSessionActivityTask(PendingIntent pendingIntent) {
        this.sessionActivity = pendingIntent;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int seq) throws RemoteException {
        controllerCb.onSessionActivityChanged(seq, this.sessionActivity);
    }
}
