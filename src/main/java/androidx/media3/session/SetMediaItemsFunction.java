/*
 * Runs the second step of a set-media-items request. When an earlier result arrives as media items
 * with a start position, it schedules the player update on the session's application thread. The
 * update is wrapped so the session treats the given controller as the source of the current
 * request, and the returned future completes with a success result once that work has run.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.AsyncFunction;
import androidx.media3.common.util.Util;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.SessionResult;

public final class SetMediaItemsFunction implements AsyncFunction {
    public final MediaSessionImpl session;
    public final MediaSession.ControllerInfo controllerInfo;
    public final MediaItemsWithStartPositionPlayerTask mediaItemsTask;

    public SetMediaItemsFunction(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, MediaItemsWithStartPositionPlayerTask mediaItemsWithStartPositionPlayerTask) {
        this.session = mediaSessionImpl;
        this.controllerInfo = controllerInfo;
        this.mediaItemsTask = mediaItemsWithStartPositionPlayerTask;
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object result) {
        MediaSessionImpl mediaSessionImpl = this.session;
        MediaSession.ControllerInfo controllerInfo = this.controllerInfo;
        MediaItemsWithStartPositionPlayerTask mediaItemsWithStartPositionPlayerTask = this.mediaItemsTask;
        // The incoming result must be a MediaItemsWithStartPosition; any other type throws a
        // ClassCastException here.
        MediaSession.MediaItemsWithStartPosition itemsWithStartPosition = (MediaSession.MediaItemsWithStartPosition) result;
        // postOrRunWithCompletion runs the task at once if already on the handler's thread and
        // otherwise posts it, then completes the future with the given result.
        return Util.postOrRunWithCompletion(mediaSessionImpl.getApplicationHandler(),
                mediaSessionImpl.callWithControllerForCurrentRequestSet(controllerInfo, new RunMediaItemsTask(mediaSessionImpl, mediaItemsWithStartPositionPlayerTask, itemsWithStartPosition)), new SessionResult(SessionResult.RESULT_SUCCESS));
    }
}
