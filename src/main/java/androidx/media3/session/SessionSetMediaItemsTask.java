/*
 * Remote task that sends a whole list of media items to the session, with no start index or
 * position. The items are converted when run, not at construction, so changes made to the same
 * list before run are included.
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
 * Remote task that replaces the session's media items. It passes the controller stub and the
 * sequence number seq with the call.
 */
public final class SessionSetMediaItemsTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;
    /**
     * Stored without copying; its elements must be MediaItem, or the conversion in run throws
     * ClassCastException.
     */
    public final List mediaItems;

    public SessionSetMediaItemsTask(MediaControllerImplBase controller, List mediaItems) {
        this.controller = controller;
        this.mediaItems = mediaItems;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        // Items are converted with their local configuration included. The bundles go through a
        // BundleListRetriever rather than inline.
        iMediaSession.setMediaItems(this.controller.controllerStub, seq, new BundleListRetriever(BundleCollectionUtil.toBundleList(this.mediaItems, MediaItem::toBundleIncludeLocalConfiguration)));
    }
}
