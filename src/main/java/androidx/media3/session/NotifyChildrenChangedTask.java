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

    public NotifyChildrenChangedTask(String str, int i, Bundle bundle) {
        this.parentId = str;
        this.itemCount = i;
        this.params = bundle;
    }

    @Override
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        String str = this.parentId;
        int i = this.itemCount;
        Bundle bundle = this.params;
        int version = MediaControllerStub.VERSION_INT;
        ((MediaBrowserImplBase) mediaControllerImplBase).notifyChildrenChanged(str, i, bundle == null ? null : MediaLibraryService.LibraryParams.fromBundle(bundle));
    }
}
