package androidx.media3.session;

import androidx.media3.common.util.Consumer;
import androidx.media3.session.MediaBrowser;
import androidx.media3.session.MediaBrowserImplBase;
import androidx.media3.session.MediaLibraryService;

/**
 * Carries the search arguments to each listener. getInstance() is called at delivery time, not
 * when this object is built.
 */
public final class SearchResultConsumer implements Consumer {
    public final MediaBrowserImplBase browser;
    public final String query;
    public final int page;
    public final MediaLibraryService.LibraryParams params;

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        MediaBrowserImplBase mediaBrowserImplBase = this.browser;
        String str = this.query;
        int page = this.page;
        MediaLibraryService.LibraryParams libraryParams = this.params;
        ((MediaBrowser.Listener) obj).onSearchResultChanged(mediaBrowserImplBase.getInstance(), str, page, libraryParams);
    }

    public SearchResultConsumer(MediaBrowserImplBase mediaBrowserImplBase, String str, int page, MediaLibraryService.LibraryParams libraryParams) {
        this.browser = mediaBrowserImplBase;
        this.query = str;
        this.page = page;
        this.params = libraryParams;
    }
}
