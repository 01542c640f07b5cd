/*
 * Carries one children-changed notification (parent id, item count, library params) to a media
 * browser listener. The constructor captures the browser and the three values. accept casts the
 * listener and forwards them, with the browser's getInstance() result as the first argument.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;
import androidx.media3.session.MediaBrowser;
import androidx.media3.session.MediaBrowserImplBase;
import androidx.media3.session.MediaLibraryService;

public final class ChildrenChangedConsumer implements Consumer {
    public final String parentId;
    public final int itemCount;
    public final MediaLibraryService.LibraryParams params;
    public final MediaBrowserImplBase browser;

    public ChildrenChangedConsumer(MediaBrowserImplBase browser, String parentId, int itemCount, MediaLibraryService.LibraryParams libraryParams) {
        this.browser = browser;
        this.parentId = parentId;
        this.itemCount = itemCount;
        this.params = libraryParams;
    }

    /**
     * listener must be a MediaBrowser.Listener; any other type throws ClassCastException.
     */
    public final void accept(Object listener) {
        // Every listener this consumer is applied to gets the same values, fixed at construction;
        // only the browser instance is looked up at call time.
        MediaBrowserImplBase browser = this.browser;
        String parentId = this.parentId;
        int itemCount = this.itemCount;
        MediaLibraryService.LibraryParams libraryParams = this.params;
        ((MediaBrowser.Listener) listener).onChildrenChanged(browser.getInstance(), parentId, itemCount, libraryParams);
    }
}
