/*
 * Captures the arguments of a search-result change. When accepted, it casts the given object to
 * MediaBrowser.Listener and calls onSearchResultChanged with the browser's instance and the stored
 * query, page and params. All four fields are final and set once by the constructor.
 */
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
    /**
     * The page is passed through as given, with no range check here.
     */
    public final int page;
    public final MediaLibraryService.LibraryParams params;

    /**
     * The cast throws ClassCastException for any object that is not a MediaBrowser.Listener, so
     * callers must pass only such listeners.
     */
    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object listener) {
        MediaBrowserImplBase browser = this.browser;
        String query = this.query;
        int page = this.page;
        MediaLibraryService.LibraryParams libraryParams = this.params;
        ((MediaBrowser.Listener) listener).onSearchResultChanged(browser.getInstance(), query, page, libraryParams);
    }

    public SearchResultConsumer(MediaBrowserImplBase browser, String query, int page, MediaLibraryService.LibraryParams libraryParams) {
        this.browser = browser;
        this.query = query;
        this.page = page;
        this.params = libraryParams;
    }
}
