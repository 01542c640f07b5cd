/*
 * Packages a layout list as a remote-controller task, so one run call passes that list and a
 * sequence number to a controller callback.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;

import java.util.List;

/**
 * Sends layout to one controller callback, tagged with the sequence number seq.
 */
public final class SetCustomLayoutTask implements MediaSessionImpl.RemoteControllerTask {
    /**
     * The constructor keeps the caller's list reference, so later changes to that list show up in
     * runs.
     */
    public final List layout;

    public SetCustomLayoutTask(List layout) {
        this.layout = layout;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int seq) throws RemoteException {
        // Any RemoteException from the callback is not caught here and passes to the caller of
        // run.
        controllerCb.setCustomLayout(seq, this.layout);
    }
}
