/*
 * Sends a seek-to-previous command to a remote media session. run passes the stored controller's
 * stub and the sequence number to the session binder, and any RemoteException goes back to the
 * caller.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class SeekToPreviousTask implements RemoteSessionTask {
  public final MediaControllerImplBase controller;

  @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
  public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
    iMediaSession.seekToPrevious(this.controller.controllerStub, seq);
  }

  public SeekToPreviousTask(MediaControllerImplBase controller) {
    this.controller = controller;
  }
}
