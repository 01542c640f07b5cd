/*
 * Remote task that clears the session's video surface for this controller by sending a null
 * surface with the controller stub and sequence number. A binder failure propagates as
 * RemoteException.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class DetachVideoSurfaceTask implements RemoteSessionTask {
  public final MediaControllerImplBase base;

  public DetachVideoSurfaceTask(MediaControllerImplBase base) {
    this.base = base;
  }

  @Override
  public void run(IMediaSession iSession, int seq) throws RemoteException {
    iSession.setVideoSurface(base.controllerStub, seq, null);
  }
}
