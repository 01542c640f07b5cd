/*
 * Sends a playlist metadata change from a controller to a remote media session: run() turns the
 * stored metadata into a Bundle and passes it, with the controller stub and the given sequence
 * number, to the session.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.MediaMetadata;
import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class PlaylistMetadataTask implements RemoteSessionTask {

  public final MediaControllerImplBase controller;
  public final MediaMetadata metadata;

  @Override
  public final void run(IMediaSession iSession, int seq) throws RemoteException {
    iSession.setPlaylistMetadata(controller.controllerStub, seq, metadata.toBundle());
  }

  public PlaylistMetadataTask(MediaControllerImplBase controller, MediaMetadata metadata) {
    this.controller = controller;
    this.metadata = metadata;
  }
}
