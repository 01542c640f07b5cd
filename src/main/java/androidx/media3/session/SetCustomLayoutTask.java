package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;

import java.util.List;

/**
 * Sends layout to one controller callback, tagged with the sequence number i.
 */
public final class SetCustomLayoutTask implements MediaSessionImpl.RemoteControllerTask {
    public final List layout;

    public SetCustomLayoutTask(List list) {
        this.layout = list;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        controllerCb.setCustomLayout(i, this.layout);
    }
}
