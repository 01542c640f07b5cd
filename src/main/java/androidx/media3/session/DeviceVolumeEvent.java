/*
 * Delivers a device-volume change to one player listener at a time as ListenerSet dispatches it.
 * Volume and muted flag are read from the captured controller info's playerInfo at dispatch, not
 * when the event was created.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.MediaControllerImplLegacy;
import androidx.media3.session.PlayerInfo;

public final class DeviceVolumeEvent implements ListenerSet.Event {
    public final LegacyControllerInfo info;

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        LegacyControllerInfo controllerInfo = this.info;
        // The cast assumes every listener in the set is a Player.Listener.
        Player.Listener listener = (Player.Listener) obj;
        PlayerInfo playerInfo = controllerInfo.playerInfo;
        listener.onDeviceVolumeChanged(playerInfo.deviceVolume, playerInfo.deviceMuted);
    }

    public DeviceVolumeEvent(LegacyControllerInfo controllerInfo) {
        this.info = controllerInfo;
    }
}
