/*
 * Async step that receives a list of media items from an earlier future and applies them to the
 * player through a MediaItemPlayerRunnable. The runnable is wrapped by the session so it runs with
 * the given controller set for the current request, then posted to or run on the application
 * handler. The returned future completes with a success SessionResult once that work has run.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.AsyncFunction;
import androidx.media3.common.util.Util;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.SessionResult;

import java.util.List;

public final class ItemsResultMapper implements AsyncFunction {
    public final MediaSessionImpl session;
    public final MediaSession.ControllerInfo controllerInfo;
    public final MediaItemPlayerTask playerTask;

    public ItemsResultMapper(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, MediaItemPlayerTask mediaItemPlayerTask) {
        this.session = mediaSessionImpl;
        this.controllerInfo = controllerInfo;
        this.playerTask = mediaItemPlayerTask;
    }

    public final ListenableFuture apply(Object result) {
        MediaSessionImpl mediaSessionImpl = this.session;
        MediaSession.ControllerInfo controllerInfo = this.controllerInfo;
        MediaItemPlayerTask mediaItemPlayerTask = this.playerTask;
        // The incoming result must be a List; any other type throws ClassCastException here.
        List mediaItems = (List) result;
        // The success result is fixed and does not depend on what the player task does with the
        // items.
        return Util.postOrRunWithCompletion(mediaSessionImpl.getApplicationHandler(), mediaSessionImpl.callWithControllerForCurrentRequestSet(controllerInfo, new MediaItemPlayerRunnable(mediaSessionImpl, mediaItemPlayerTask, controllerInfo, mediaItems)), new SessionResult(SessionResult.RESULT_SUCCESS));
    }
}
