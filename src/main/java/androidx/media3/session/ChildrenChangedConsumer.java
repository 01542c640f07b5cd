package androidx.media3.session;

import androidx.media3.common.util.Consumer;
import androidx.media3.session.MediaBrowser;
import androidx.media3.session.MediaBrowserImplBase;
import androidx.media3.session.MediaLibraryService;

/**
 * Captures a children-changed notification for later delivery to each MediaBrowser.Listener.
 * Listeners receive the browser's getInstance(), not the implementation object.
 */
public final class ChildrenChangedConsumer implements Consumer {
    public final String parentId;
    public final int itemCount;
    public final MediaLibraryService.LibraryParams params;
    public final MediaBrowserImplBase browser;

    public ChildrenChangedConsumer(MediaBrowserImplBase mediaBrowserImplBase, String str, int i, MediaLibraryService.LibraryParams libraryParams) {
        this.browser = mediaBrowserImplBase;
        this.parentId = str;
        this.itemCount = i;
        this.params = libraryParams;
    }

    /**
     * obj must be a MediaBrowser.Listener; any other type throws ClassCastException.
     */
    public final void accept(Object obj) {
        MediaBrowserImplBase mediaBrowserImplBase = this.browser;
        String str = this.parentId;
        int i = this.itemCount;
        MediaLibraryService.LibraryParams libraryParams = this.params;
        ((MediaBrowser.Listener) obj).onChildrenChanged(mediaBrowserImplBase.getInstance(), str, i, libraryParams);
    }
}
