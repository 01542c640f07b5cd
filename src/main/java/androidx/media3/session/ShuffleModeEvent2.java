package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.PlayerInfo;

public final class ShuffleModeEvent2 implements ListenerSet.Event {
    public final PlayerInfo playerInfo;

    public ShuffleModeEvent2(PlayerInfo playerInfo) {
        this.playerInfo = playerInfo;
    }

    public final void invoke(Object obj) {
        ((Player.Listener) obj).onShuffleModeEnabledChanged(this.playerInfo.shuffleModeEnabled);
    }
}
