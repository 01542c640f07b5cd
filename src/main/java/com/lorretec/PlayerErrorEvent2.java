package com.lorretec;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final /* synthetic */ class PlayerErrorEvent2 implements ListenerSet.Event {
    public final /* synthetic */ PlaybackException error;

    public /* synthetic */ PlayerErrorEvent2(PlaybackException playbackException) {
        this.error = playbackException;
    }

    /**
     * Gives the captured error to each listener through onPlayerErrorChanged; nothing else is
     * called.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        PlaybackException playbackException = this.error;
        ((Player.Listener) obj).onPlayerErrorChanged(playbackException);
    }
}
