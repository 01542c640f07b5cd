package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.MediaItem;
import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final /* synthetic */ class SessionSetMediaItemTask implements RemoteSessionTask {
    public final /* synthetic */ MediaControllerImplBase controller;
    public final /* synthetic */ MediaItem mediaItem;
    public final /* synthetic */ boolean resetPosition;

    public /* synthetic */ SessionSetMediaItemTask(MediaControllerImplBase mediaControllerImplBase, MediaItem mediaItem, boolean resetPosition) {
        this.controller = mediaControllerImplBase;
        this.mediaItem = mediaItem;
        this.resetPosition = resetPosition;
    }

    /**
     * Sends the item together with its local configuration. The controller stub, the given number
     * seq and resetPosition are passed through unchanged.
     */
    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        MediaControllerImplBase mediaControllerImplBase = this.controller;
        MediaItem mediaItem = this.mediaItem;
        boolean resetPosition = this.resetPosition;
        iMediaSession.setMediaItemWithResetPosition(mediaControllerImplBase.controllerStub, seq, mediaItem.toBundleIncludeLocalConfiguration(), resetPosition);
    }
}
