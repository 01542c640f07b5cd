package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.SessionCommand;

public final class SessionCommandTask implements MediaSessionImpl.RemoteControllerTask {
    public final SessionCommand command;
    public final Bundle args;

    public SessionCommandTask(SessionCommand sessionCommand, Bundle bundle) {
        this.command = sessionCommand;
        this.args = bundle;
    }

    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        SessionCommand sessionCommand = this.command;
        Bundle bundle = this.args;
        String str = MediaSessionImpl.TAG;
        controllerCb.sendCustomCommand(i, sessionCommand, bundle);
    }
}
