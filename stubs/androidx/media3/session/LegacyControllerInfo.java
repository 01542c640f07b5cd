// Stand-in for MediaControllerImplLegacy's private ControllerInfo: the state that the legacy
// controller's event copies in this package read.
package androidx.media3.session;

import androidx.media3.common.Player;

public final class LegacyControllerInfo {
    public final PlayerInfo playerInfo;
    public final SessionCommands availableSessionCommands;
    public final Player.Commands availablePlayerCommands;

    public LegacyControllerInfo(PlayerInfo playerInfo, SessionCommands availableSessionCommands, Player.Commands availablePlayerCommands) {
        this.playerInfo = playerInfo;
        this.availableSessionCommands = availableSessionCommands;
        this.availablePlayerCommands = availablePlayerCommands;
    }
}
