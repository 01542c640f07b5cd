/*
 * Listener event that reports a position jump using the old and new position info held in a single
 * PlayerInfo snapshot, together with the reason.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.PlayerInfo;

public final class PositionDiscontinuityEvent implements ListenerSet.Event<Player.Listener> {
  public final PlayerInfo playerInfo;
  public final Integer reason;

  public PositionDiscontinuityEvent(PlayerInfo playerInfo, Integer reason) {
    this.playerInfo = playerInfo;
    this.reason = reason;
  }

  @Override
  public void invoke(Player.Listener listener) {
    // The reason is unboxed at this call, so it must not be null.
    listener.onPositionDiscontinuity(
        playerInfo.oldPositionInfo, playerInfo.newPositionInfo, reason);
  }
}
