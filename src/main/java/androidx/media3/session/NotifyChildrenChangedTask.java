/*
 * Carries a children-changed notice for one parent id, with its item count and an optional
 * parameters bundle. It delivers the notice to a controller that must be a MediaBrowserImplBase,
 * converting the bundle to LibraryParams only when one is present.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.session.MediaBrowserImplBase;
import androidx.media3.session.MediaControllerImplBase;
import androidx.media3.session.MediaControllerStub;
import androidx.media3.session.MediaLibraryService;

public final class NotifyChildrenChangedTask implements ControllerTask {
    public final String parentId;
    public final int itemCount;
    public final Bundle params;

    public NotifyChildrenChangedTask(String parentId, int itemCount, Bundle params) {
        this.parentId = parentId;
        this.itemCount = itemCount;
        this.params = params;
    }

    /**
     * The cast means a controller that is not a MediaBrowserImplBase throws ClassCastException. A
     * null bundle is passed on as null LibraryParams instead of being parsed.
     */
    @Override
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        String parentId = this.parentId;
        int itemCount = this.itemCount;
        Bundle params = this.params;
        int version = MediaControllerStub.VERSION_INT;
        ((MediaBrowserImplBase) mediaControllerImplBase).notifyChildrenChanged(parentId, itemCount, params == null ? null : MediaLibraryService.LibraryParams.fromBundle(params));
    }
}
