package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class MoveMediaItemsTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;
    public final int fromIndex;
    public final int newIndex;
    public final int toIndex;

    public MoveMediaItemsTask(MediaControllerImplBase mediaControllerImplBase, int fromIndex, int toIndex, int newIndex) {
        this.controller = mediaControllerImplBase;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.newIndex = newIndex;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        // Constructor order (fromIndex, toIndex, newIndex) maps to from, to and new index, and they are sent in that
        // same order.
        iMediaSession.moveMediaItems(this.controller.controllerStub, seq, this.fromIndex, this.toIndex, this.newIndex);
    }
}
