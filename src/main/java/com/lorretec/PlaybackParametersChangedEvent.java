/*
 * Captures the playback parameters and, when a ListenerSet sends the event, hands them to each
 * listener's onPlaybackParametersChanged.
 */
package com.lorretec;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlaybackParametersChangedEvent implements ListenerSet.Event {
    public final PlaybackParameters parameters;

    public PlaybackParametersChangedEvent(PlaybackParameters playbackParameters) {
        this.parameters = playbackParameters;
    }

    /**
     * Every listener in the set must be a Player.Listener, as the cast requires.
     */
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onPlaybackParametersChanged(this.parameters);
    }
}
