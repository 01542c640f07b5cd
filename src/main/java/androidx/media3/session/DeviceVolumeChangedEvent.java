/*
 * Listener-set event that passes the device volume and muted flag from one captured PlayerInfo to
 * a Player.Listener's onDeviceVolumeChanged, so each listener notified with this event sees the
 * same snapshot values.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.PlayerInfo;

public final class DeviceVolumeChangedEvent implements ListenerSet.Event {
    public final PlayerInfo playerInfo;

    public DeviceVolumeChangedEvent(PlayerInfo playerInfo) {
        this.playerInfo = playerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        PlayerInfo playerInfo = this.playerInfo;
        ((Player.Listener) listener).onDeviceVolumeChanged(playerInfo.deviceVolume, playerInfo.deviceMuted);
    }
}
