/*
 * Remote task that adds a list of media items to the session for this controller. When run, each
 * item is turned into a Bundle that includes its local configuration. The bundles are wrapped in a
 * BundleListRetriever before the binder call, which throws RemoteException on failure.
 */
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
    /**
     * A raw List that run treats as List<MediaItem>, so an element of another type fails with
     * ClassCastException during conversion.
     */
    public final List mediaItems;

    public SessionAddMediaItemsTask(MediaControllerImplBase mediaControllerImplBase, List mediaItems) {
        this.controller = mediaControllerImplBase;
        this.mediaItems = mediaItems;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        MediaControllerImplBase mediaControllerImplBase = this.controller;
        List<MediaItem> mediaItems = this.mediaItems;
        iMediaSession.addMediaItems(mediaControllerImplBase.controllerStub, seq, new BundleListRetriever(BundleCollectionUtil.toBundleList(mediaItems, MediaItem::toBundleIncludeLocalConfiguration)));
    }
}
