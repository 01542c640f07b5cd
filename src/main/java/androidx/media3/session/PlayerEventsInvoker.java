/*
 * Turns a ListenerSet "iteration finished" callback into one Player.Listener.onEvents call,
 * passing the controller's player instance and the event flags gathered in that round.
 */
package androidx.media3.session;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.MediaControllerImplLegacy;

public final class PlayerEventsInvoker implements ListenerSet.IterationFinishedEvent {
    public final MediaControllerImplLegacy controller;

    @Override
    public final void invoke(Object listener, FlagSet flags) {
        MediaControllerImplLegacy controller = this.controller;
        // Assumes the set holds only Player.Listener objects; any other listener type throws
        // ClassCastException here.
        Player.Listener listener2 = (Player.Listener) listener;
        Player instance = controller.getInstance();
        // Wrapping the FlagSet lets the listener see every event type from the round in a single
        // callback.
        listener2.onEvents(instance, new Player.Events(flags));
    }

    public PlayerEventsInvoker(MediaControllerImplLegacy controller) {
        this.controller = controller;
    }
}
