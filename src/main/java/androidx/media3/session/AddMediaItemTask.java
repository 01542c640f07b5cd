/*
 * Wraps one add-media-item request as a deferred task: the controller and item are fixed at
 * construction, and run sends the item, with the given sequence number, to the remote session
 * through the controller's stub.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.MediaItem;
import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class AddMediaItemTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;
    public final MediaItem mediaItem;

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        MediaControllerImplBase controller = this.controller;
        MediaItem mediaItem = this.mediaItem;
        // The item is serialized with its local configuration included, not just its public
        // fields.
        iMediaSession.addMediaItem(controller.controllerStub, seq, mediaItem.toBundleIncludeLocalConfiguration());
    }

    public AddMediaItemTask(MediaControllerImplBase controller, MediaItem mediaItem) {
        this.controller = controller;
        this.mediaItem = mediaItem;
    }
}
