/*
 * Controller-side remote task where the caller fixes both the start index and the start position
 * at construction. Unlike SetMediaItemsWithResetSessionTask, nothing is read from a player. Both
 * values are sent unchecked, next to the item bundles and the controller stub.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.BundleListRetriever;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.BundleCollectionUtil;
import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

import java.util.List;

/**
 * Remote call that replaces the session's items and starts at startIndex, at startPositionMs.
 */
public final class SetMediaItemsWithStartIndexTask implements RemoteSessionTask {
    public final int startIndex;
    public final long startPositionMs;
    public final MediaControllerImplBase controller;
    /**
     * A raw list that must hold MediaItem elements; it is stored as given, not copied.
     */
    public final List mediaItems;

    public SetMediaItemsWithStartIndexTask(MediaControllerImplBase mediaControllerImplBase, List mediaItems, int startIndex, long startPositionMs) {
        this.controller = mediaControllerImplBase;
        this.mediaItems = mediaItems;
        this.startIndex = startIndex;
        this.startPositionMs = startPositionMs;
    }

    /**
     * The items are converted again on every run, so the bundles reflect the list's contents at
     * that moment. A failed binder call throws RemoteException.
     */
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        MediaControllerImplBase mediaControllerImplBase = this.controller;
        // Items are bundled with their local configuration included. The list is wrapped in a
        // BundleListRetriever so a long list is fetched in chunks rather than sent in one binder
        // transaction.
        iMediaSession.setMediaItemsWithStartIndex(mediaControllerImplBase.controllerStub, seq, new BundleListRetriever(BundleCollectionUtil.toBundleList(this.mediaItems, MediaItem::toBundleIncludeLocalConfiguration)), this.startIndex, this.startPositionMs);
    }
}
