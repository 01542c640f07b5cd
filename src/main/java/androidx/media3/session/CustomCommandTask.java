package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.SessionCommand;

public final class CustomCommandTask implements SessionTask {
    public final SessionCommand command;
    public final Bundle bundle;

    public CustomCommandTask(SessionCommand sessionCommand, Bundle bundle) {
        this.command = sessionCommand;
        this.bundle = bundle;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        SessionCommand sessionCommand = this.command;
        Bundle bundle = this.bundle;
        int i2 = MediaSessionStub.VERSION_INT;
        return mediaSessionImpl.onCustomCommandOnHandler(controllerInfo, sessionCommand, bundle);
    }
}
