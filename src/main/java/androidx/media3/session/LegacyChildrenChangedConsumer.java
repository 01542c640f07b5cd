/*
 * Consumer that tells one MediaBrowser.Listener that a parent's children changed, naming the
 * legacy browser's public instance. The parent ID, item count and library params are captured at
 * construction, so every listener passed to accept sees the same values.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;
import androidx.media3.session.MediaBrowser;
import androidx.media3.session.MediaBrowserImplLegacy;
import androidx.media3.session.MediaLibraryService;

public final class LegacyChildrenChangedConsumer implements Consumer {
    public final MediaBrowserImplLegacy browser;
    public final String parentId;
    public final int itemCount;
    public final MediaLibraryService.LibraryParams params;

    public LegacyChildrenChangedConsumer(
            MediaBrowserImplLegacy browser,
            String parentId,
            int itemCount,
            MediaLibraryService.LibraryParams params) {
        this.browser = browser;
        this.parentId = parentId;
        this.itemCount = itemCount;
        this.params = params;
    }

    /**
     * An object that is not a MediaBrowser.Listener throws ClassCastException.
     */
    @Override
    public final void accept(Object listener) {
        ((MediaBrowser.Listener) listener).onChildrenChanged(
                this.browser.getInstance(),
                this.parentId,
                this.itemCount,
                this.params);
    }
}
