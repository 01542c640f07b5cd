/*
 * Callback that the ListenerSet calls once per listener with the flags gathered during an
 * iteration. A new Player.Events is built for each listener, and the controller's public instance
 * is looked up again on every call.
 */
package androidx.media3.session;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.MediaControllerImplBase;

/**
 * Wraps the flags collected in one listener iteration into a Player.Events. Each listener's
 * onEvents receives it, with the controller's public instance as the player.
 */
public final class PlayerEventsDispatcher implements ListenerSet.IterationFinishedEvent {
    public final MediaControllerImplBase controller;

    public PlayerEventsDispatcher(MediaControllerImplBase controller) {
        this.controller = controller;
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object listener, FlagSet flagSet) {
        ((Player.Listener) listener).onEvents(this.controller.getInstance(), new Player.Events(flagSet));
    }
}
