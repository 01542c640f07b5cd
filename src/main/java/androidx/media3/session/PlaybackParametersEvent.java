/*
 * Listener event that reports the playback parameters stored in a captured PlayerInfo.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.PlayerInfo;

public final class PlaybackParametersEvent implements ListenerSet.Event {
    public final PlayerInfo playerInfo;

    public PlaybackParametersEvent(PlayerInfo playerInfo) {
        this.playerInfo = playerInfo;
    }

    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).onPlaybackParametersChanged(this.playerInfo.playbackParameters);
    }
}
