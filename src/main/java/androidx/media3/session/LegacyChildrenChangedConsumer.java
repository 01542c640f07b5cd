package androidx.media3.session;

import androidx.media3.common.util.Consumer;
import androidx.media3.session.MediaBrowser;
import androidx.media3.session.MediaBrowserImplLegacy;
import androidx.media3.session.MediaLibraryService;

public final class LegacyChildrenChangedConsumer implements Consumer {
    public final MediaBrowserImplLegacy callback;
    public final String parentId;
    public final int itemCount;
    public final MediaLibraryService.LibraryParams params;

    public LegacyChildrenChangedConsumer(
            MediaBrowserImplLegacy callback,
            String parentId,
            int itemCount,
            MediaLibraryService.LibraryParams params) {
        this.callback = callback;
        this.parentId = parentId;
        this.itemCount = itemCount;
        this.params = params;
    }

    @Override
    public final void accept(Object listener) {
        ((MediaBrowser.Listener) listener).onChildrenChanged(
                this.callback.getInstance(),
                this.parentId,
                this.itemCount,
                this.params);
    }
}
