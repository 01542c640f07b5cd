/*
 * Carries new audio attributes to connected controllers: the session runs this task once per
 * controller, and run forwards the stored attributes along with that controller's sequence number.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.AudioAttributes;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;

public final class AudioAttributesChangedTask implements MediaSessionImpl.RemoteControllerTask {
  public final AudioAttributes audioAttributes;

  public AudioAttributesChangedTask(AudioAttributes audioAttributes) {
    this.audioAttributes = audioAttributes;
  }

  @Override
  public void run(MediaSession.ControllerCb caller, int seq) throws RemoteException {
    caller.onAudioAttributesChanged(seq, audioAttributes);
  }
}
