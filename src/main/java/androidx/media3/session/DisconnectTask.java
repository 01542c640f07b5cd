/*
 * Carries one session and one controller so that a disconnect of that controller reaches the
 * session when the task runs.
 */
package androidx.media3.session;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;

public final class DisconnectTask implements Runnable {
    public final MediaSessionImpl sessionImpl;
    public final MediaSession.ControllerInfo controllerInfo;

    @Override
    public final void run() {
        MediaSessionImpl impl = sessionImpl;
        MediaSession.ControllerInfo info = controllerInfo;
        // The release check happens when the task runs, so a session released after the task was
        // created gets no disconnect call.
        if (!impl.isReleased()) {
            impl.onDisconnectedOnHandler(info);
        }
    }

    public DisconnectTask(MediaSessionImpl impl, MediaSession.ControllerInfo info) {
        sessionImpl = impl;
        controllerInfo = info;
    }
}
