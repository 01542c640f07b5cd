/*
 * Wraps track-selection parameters as a listener-set event that hands them to each player
 * listener's parameter-change callback.
 */
package com.lorretec;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.ListenerSet;

public final class TrackSelectionParametersEvent implements ListenerSet.Event {
    public final TrackSelectionParameters parameters;

    /**
     * Each listener passed in must be a Player.Listener, or the cast throws.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onTrackSelectionParametersChanged(this.parameters);
    }

    public TrackSelectionParametersEvent(TrackSelectionParameters parameters) {
        this.parameters = parameters;
    }
}
