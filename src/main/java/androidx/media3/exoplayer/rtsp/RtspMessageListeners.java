/*
 * Provides two static RTSP error hooks that take a message listener and an exception; both bodies
 * are empty, so calls have no effect.
 */
package androidx.media3.exoplayer.rtsp;

import androidx.media3.exoplayer.rtsp.RtspMessageChannel;

import java.util.List;

public final class RtspMessageListeners {

  public static void onRtspError(RtspMessageChannel.MessageListener messageListener, Exception exception) {
  }

  public static void onRtspErrorWithMessages(
      RtspMessageChannel.MessageListener messageListener, List list, Exception exception) {
  }
}
