/*
 * Listener event that passes the video size stored in a captured PlayerInfo to each listener.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.PlayerInfo;

public final class VideoSizeChangedEvent implements ListenerSet.Event<Player.Listener> {
  public final PlayerInfo playerInfo;

  public VideoSizeChangedEvent(PlayerInfo playerInfo) {
    this.playerInfo = playerInfo;
  }

  @Override
  public void invoke(Player.Listener listener) {
    // The size is read from the same snapshot on every call, so every listener gets the same
    // value.
    listener.onVideoSizeChanged(playerInfo.videoSize);
  }
}
