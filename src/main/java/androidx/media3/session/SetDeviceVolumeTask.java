package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class SetDeviceVolumeTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;
    public final int volume;
    public final int flags;

    @Override
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        iMediaSession.setDeviceVolumeWithFlags(this.controller.controllerStub, i, this.volume, this.flags);
    }

    /**
     * i becomes volume and i2 becomes flags. run sends them after the caller's int, in that order.
     */
    public SetDeviceVolumeTask(MediaControllerImplBase mediaControllerImplBase, int i, int i2) {
        this.controller = mediaControllerImplBase;
        this.volume = i;
        this.flags = i2;
    }
}
