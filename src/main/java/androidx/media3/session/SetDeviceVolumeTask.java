package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class SetDeviceVolumeTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;
    public final int volume;
    public final int flags;

    @Override
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        iMediaSession.setDeviceVolumeWithFlags(this.controller.controllerStub, seq, this.volume, this.flags);
    }

    /**
     * volume comes first and flags come second. run sends them after the caller's int, in that order.
     */
    public SetDeviceVolumeTask(MediaControllerImplBase mediaControllerImplBase, int volume, int flags) {
        this.controller = mediaControllerImplBase;
        this.volume = volume;
        this.flags = flags;
    }
}
