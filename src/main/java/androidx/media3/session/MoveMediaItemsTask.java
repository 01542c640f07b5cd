package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class MoveMediaItemsTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;
    public final int fromIndex;
    public final int newIndex;
    public final int toIndex;

    public MoveMediaItemsTask(MediaControllerImplBase mediaControllerImplBase, int i, int i2, int i3) {
        this.controller = mediaControllerImplBase;
        this.fromIndex = i;
        this.toIndex = i2;
        this.newIndex = i3;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // Constructor order (i, i2, i3) maps to from, to and new index, and they are sent in that
        // same order.
        iMediaSession.moveMediaItems(this.controller.controllerStub, i, this.fromIndex, this.toIndex, this.newIndex);
    }
}
