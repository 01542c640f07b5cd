/*
 * Remote controller task that sends one custom command with its argument bundle to a controller
 * callback, tagged with the seq supplied by the caller.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.SessionCommand;

public final class SessionCommandTask implements MediaSessionImpl.RemoteControllerTask {
    public final SessionCommand command;
    public final Bundle args;

    public SessionCommandTask(SessionCommand sessionCommand, Bundle args) {
        this.command = sessionCommand;
        this.args = args;
    }

    public final void run(MediaSession.ControllerCb controllerCb, int seq) throws RemoteException {
        SessionCommand sessionCommand = this.command;
        Bundle args = this.args;
        // The same command and bundle instances are passed through on every run; a RemoteException
        // is not caught here.
        controllerCb.sendCustomCommand(seq, sessionCommand, args);
    }
}
