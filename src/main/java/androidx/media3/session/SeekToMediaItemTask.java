/*
 * Packages a seek-to-item command as a remote session task, sent with the controller's stub, the
 * sequence number and the target item index.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class SeekToMediaItemTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;
    /**
     * Index of the target item; the session seeks to that item's default position, not to a time
     * offset.
     */
    public final int mediaItemIndex;

    public SeekToMediaItemTask(MediaControllerImplBase controller, int mediaItemIndex) {
        this.controller = controller;
        this.mediaItemIndex = mediaItemIndex;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        iMediaSession.seekToDefaultPositionWithMediaItemIndex(this.controller.controllerStub, seq, this.mediaItemIndex);
    }
}
