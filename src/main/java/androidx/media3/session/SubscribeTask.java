/*
 * A session task that, once run, hands a subscribe request for the stored media ID and library
 * parameters to the library session, and returns that call's result unchanged.
 */
package androidx.media3.session;

import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaLibrarySessionImpl;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;

public final class SubscribeTask implements SessionTask {
    public final String mediaId;
    public final MediaLibraryService.LibraryParams libraryParams;

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        String id = mediaId;
        MediaLibraryService.LibraryParams libraryParams = this.libraryParams;
        // The session passed in must be a MediaLibrarySessionImpl; any other session type makes
        // this cast throw ClassCastException.
        MediaLibrarySessionImpl impl = (MediaLibrarySessionImpl) mediaSessionImpl;
        return impl.onSubscribeOnHandler(controllerInfo, id, libraryParams);
    }

    public SubscribeTask(String mediaId, MediaLibraryService.LibraryParams libraryParams) {
        this.mediaId = mediaId;
        this.libraryParams = libraryParams;
    }
}
