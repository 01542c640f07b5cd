/*
 * Defers a MediaItemPlayerTask until run() is called, then hands it the session's player wrapper
 * along with the stored controller and item list. If the session was released in the meantime,
 * nothing happens, so the task never sees the player of a released session.
 */
package androidx.media3.session;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;

import java.util.List;

public final class MediaItemPlayerRunnable implements Runnable {
    public final MediaSessionImpl impl;
    public final List items;
    public final MediaSession.ControllerInfo info;
    public final MediaItemPlayerTask task;

    public MediaItemPlayerRunnable(MediaSessionImpl mediaSessionImpl, MediaItemPlayerTask mediaItemPlayerTask, MediaSession.ControllerInfo controllerInfo, List items) {
        this.impl = mediaSessionImpl;
        this.task = mediaItemPlayerTask;
        this.info = controllerInfo;
        this.items = items;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MediaSessionImpl mediaSessionImpl = this.impl;
        MediaItemPlayerTask mediaItemPlayerTask = this.task;
        MediaSession.ControllerInfo controllerInfo = this.info;
        List items = this.items;
        // The check happens when run() executes, not at construction, so a release between the two
        // suppresses the task.
        if (mediaSessionImpl.isReleased()) {
            return;
        }
        mediaItemPlayerTask.run(mediaSessionImpl.getPlayerWrapper(), controllerInfo, items);
    }
}
