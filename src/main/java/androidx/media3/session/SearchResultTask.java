/*
 * Captures a search request's query, page, page size and library params when it is built, then
 * replays them on the session's handler and returns whatever the library session's search handler
 * produces.
 */
package androidx.media3.session;

import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaLibrarySessionImpl;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;

public final class SearchResultTask implements SessionTask {
    public final String query;
    public final int page;
    public final int pageSize;
    public final MediaLibraryService.LibraryParams params;

    public SearchResultTask(String query, int page, int pageSize, MediaLibraryService.LibraryParams libraryParams) {
        this.query = query;
        this.page = page;
        this.pageSize = pageSize;
        this.params = libraryParams;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        // The session passed in must be a library session; any other implementation makes this
        // cast throw ClassCastException.
        return ((MediaLibrarySessionImpl) mediaSessionImpl).onGetSearchResultOnHandler(controllerInfo, this.query, this.page, this.pageSize, this.params);
    }
}
