/*
 * Controller-side remote task that fixes a controller, a target index and an item at construction.
 * When run with a binder session and a sequence number, it sends an insert-at-index request. The
 * request carries the controller's stub so the session can tell which controller is calling and
 * answer that sequence number.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.MediaItem;
import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

/**
 * Remote task that inserts one media item at a position fixed when the task is built.
 */
public final class AddMediaItemWithIndexTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;
    /**
     * Sent unchanged; nothing here checks it against the playlist length.
     */
    public final int index;
    public final MediaItem mediaItem;

    /**
     * A failed binder call throws RemoteException to the caller of run.
     */
    @Override
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        MediaControllerImplBase mediaControllerImplBase = this.controller;
        int index = this.index;
        MediaItem mediaItem = this.mediaItem;
        // The bundle includes the local configuration, so the item's URI reaches the session.
        iMediaSession.addMediaItemWithIndex(mediaControllerImplBase.controllerStub, seq, index, mediaItem.toBundleIncludeLocalConfiguration());
    }

    public AddMediaItemWithIndexTask(MediaControllerImplBase mediaControllerImplBase, int index, MediaItem mediaItem) {
        this.controller = mediaControllerImplBase;
        this.index = index;
        this.mediaItem = mediaItem;
    }
}
