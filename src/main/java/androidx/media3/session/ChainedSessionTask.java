/*
 * Runs one session task and, when its future completes, hands that result to a
 * SetMediaItemsFunction that applies the stored player task. A released session short-circuits to
 * an already completed future carrying ERROR_SESSION_DISCONNECTED, so neither step runs.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Futures;
import androidx.media3.common.util.Util;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.SessionResult;

public final class ChainedSessionTask implements SessionTask {
    public final SessionTask sessionTask;
    public final MediaItemsWithStartPositionPlayerTask playerTask;

    public ChainedSessionTask(SessionTask sessionTask, MediaItemsWithStartPositionPlayerTask mediaItemsWithStartPositionPlayerTask) {
        this.sessionTask = sessionTask;
        this.playerTask = mediaItemsWithStartPositionPlayerTask;
    }

    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        SessionTask sessionTask = this.sessionTask;
        MediaItemsWithStartPositionPlayerTask mediaItemsWithStartPositionPlayerTask = this.playerTask;
        // The release check comes first so the inner task never runs on a released session;
        // otherwise the inner future is cast to ListenableFuture and chained asynchronously, so
        // the returned future completes only after the follow-up step's own future does.
        return mediaSessionImpl.isReleased() ? Futures.immediateFuture(new SessionResult(SessionError.ERROR_SESSION_DISCONNECTED)) : Util.transformFutureAsync((ListenableFuture) sessionTask.run(mediaSessionImpl, controllerInfo, seq), new SetMediaItemsFunction(mediaSessionImpl, controllerInfo, mediaItemsWithStartPositionPlayerTask));
    }
}
