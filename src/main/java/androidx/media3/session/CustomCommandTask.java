/*
 * Holds a custom session command and its argument bundle so a queued session task can later pass
 * them, with the calling controller, to the session's handler-side custom command callback.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.SessionCommand;

public final class CustomCommandTask implements SessionTask {
    public final SessionCommand command;
    public final Bundle args;

    public CustomCommandTask(SessionCommand sessionCommand, Bundle args) {
        this.command = sessionCommand;
        this.args = args;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        SessionCommand sessionCommand = this.command;
        Bundle args = this.args;
        // The sequence number is ignored, and the callback's return value is passed straight back
        // as the task result.
        return mediaSessionImpl.onCustomCommandOnHandler(controllerInfo, sessionCommand, args);
    }
}
