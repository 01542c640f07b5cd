/*
 * Remote task that asks the session to seek to a given position in a given media item for this
 * controller. The index and position captured at construction are sent unchanged, with the
 * controller stub and sequence number.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class SeekToWithMediaItemIndexTask implements RemoteSessionTask {
  public final MediaControllerImplBase controllerBase;
  public final int mediaItemIndex;
  public final long position;

  public SeekToWithMediaItemIndexTask(MediaControllerImplBase controllerBase, int mediaItemIndex, long position) {
    this.controllerBase = controllerBase;
    this.mediaItemIndex = mediaItemIndex;
    this.position = position;
  }

  @Override
  public void run(IMediaSession iSession, int seq) throws RemoteException {
    iSession.seekToWithMediaItemIndex(controllerBase.controllerStub, seq, mediaItemIndex, position);
  }
}
