/*
 * Remote call that asks the session to remove the media item at one playlist index. It sends the
 * controller's stub and the sequence number supplied by the caller.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class RemoveMediaItemTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;
    /**
     * Index of the item to remove, fixed at construction and sent unchanged; it is not
     * range-checked here.
     */
    public final int index;

    public RemoveMediaItemTask(MediaControllerImplBase controller, int index) {
        this.controller = controller;
        this.index = index;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        iMediaSession.removeMediaItem(this.controller.controllerStub, seq, this.index);
    }
}
