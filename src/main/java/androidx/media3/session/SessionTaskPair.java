/*
 * Chains two steps for a session command: run first executes the wrapped SessionTask, then feeds
 * the future it returns into an ItemsResultMapper built with the MediaItemPlayerTask. If the
 * session is already released, neither step runs and a finished future holding a SessionResult
 * with code -100 comes back at once.
 */
package androidx.media3.session;

import com.lorretec.CommonUtils;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.media3.common.util.Util;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.SessionResult;

public final class SessionTaskPair implements SessionTask {

    @Override // androidx.media3.session.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        SessionTask sessionTask = this.task;
        MediaItemPlayerTask mediaItemPlayerTask = this.itemTask;
        int i2 = MediaSessionStub.VERSION_INT;
        // The cast requires the first task to return a ListenableFuture; transformFutureAsync
        // starts the mapper only once that future completes.
        return mediaSessionImpl.isReleased() ? CommonUtils.immediateFuture(new SessionResult(-100)) : Util.transformFutureAsync((ListenableFuture) sessionTask.run(mediaSessionImpl, controllerInfo, seq), new ItemsResultMapper(mediaSessionImpl, controllerInfo, mediaItemPlayerTask));
    }

    public SessionTaskPair(SessionTask sessionTask, MediaItemPlayerTask mediaItemPlayerTask) {
        this.task = sessionTask;
        this.itemTask = mediaItemPlayerTask;
    }

    public final MediaItemPlayerTask itemTask;
    public final SessionTask task;
}
