/*
 * Remote task that sets a single media item on the session for this controller. It also sends a
 * flag telling the session whether to reset the playback position.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.MediaItem;
import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class SessionSetMediaItemTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;
    public final MediaItem mediaItem;
    /**
     * Taken from the constructor's z argument and sent unchanged.
     */
    public final boolean resetPosition;

    /**
     * No argument is checked here; a null item fails only when run calls
     * toBundleIncludeLocalConfiguration.
     */
    public SessionSetMediaItemTask(MediaControllerImplBase mediaControllerImplBase, MediaItem mediaItem, boolean z) {
        this.controller = mediaControllerImplBase;
        this.mediaItem = mediaItem;
        this.resetPosition = z;
    }

    /**
     * Sends the item together with its local configuration. The controller stub, the given number
     * i and resetPosition are passed through unchanged.
     */
    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        MediaControllerImplBase mediaControllerImplBase = this.controller;
        MediaItem mediaItem = this.mediaItem;
        boolean z = this.resetPosition;
        iMediaSession.setMediaItemWithResetPosition(mediaControllerImplBase.controllerStub, i, mediaItem.toBundleIncludeLocalConfiguration(), z);
    }
}
