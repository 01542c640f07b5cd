/*
 * Listener event that reports a position jump by reading the position info from two stored
 * controller snapshots, one from before and one from after the change, and passing both with the
 * reason.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.MediaControllerImplLegacy;

public final class ControllerPositionDiscontinuityEvent implements ListenerSet.Event<Player.Listener> {
  public final LegacyControllerInfo oldInfo;
  public final LegacyControllerInfo newInfo;
  /**
   * Boxed here, but it is unboxed when handed to onPositionDiscontinuity, so a null reason throws
   * NullPointerException when the event is invoked.
   */
  public final Integer reason;

  public ControllerPositionDiscontinuityEvent(
      LegacyControllerInfo oldInfo,
      LegacyControllerInfo newInfo,
      Integer reason) {
    this.oldInfo = oldInfo;
    this.newInfo = newInfo;
    this.reason = reason;
  }

  @Override
  public void invoke(Player.Listener listener) {
    listener.onPositionDiscontinuity(
        oldInfo.playerInfo.sessionPositionInfo.positionInfo,
        newInfo.playerInfo.sessionPositionInfo.positionInfo,
        reason);
  }
}
