package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.BundleListRetriever;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.BundleCollectionUtil;
import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

import java.util.List;

public final class SessionAddMediaItemsTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;
    public final List mediaItems;

    public SessionAddMediaItemsTask(MediaControllerImplBase mediaControllerImplBase, List list) {
        this.controller = mediaControllerImplBase;
        this.mediaItems = list;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        MediaControllerImplBase mediaControllerImplBase = this.controller;
        List<MediaItem> list = this.mediaItems;
        iMediaSession.addMediaItems(mediaControllerImplBase.controllerStub, i, new BundleListRetriever(BundleCollectionUtil.toBundleList(list, MediaItem::toBundleIncludeLocalConfiguration)));
    }
}
