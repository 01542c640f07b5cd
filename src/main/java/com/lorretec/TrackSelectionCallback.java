/*
 * Applies the result of a Media3 track selection dialog to a player for one track type by
 * rebuilding the player's track selection parameters.
 */
package com.lorretec;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.ui.TrackSelectionDialogBuilder;

import java.util.Iterator;
import java.util.Map;

public final class TrackSelectionCallback implements TrackSelectionDialogBuilder.DialogCallback {
    public final Player player;
    public final int trackType;

    public TrackSelectionCallback(
            Player player,
            int trackType) {
        this.player = player;
        this.trackType = trackType;
    }

    @Override
    public final void onTracksSelected(boolean disabled, Map map) {
        // Without COMMAND_SET_TRACK_SELECTION_PARAMETERS the dialog's choice is dropped and nothing changes.
        if (player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
            TrackSelectionParameters trackSelectionParameters = player.getTrackSelectionParameters();
            TrackSelectionParameters.Builder buildUpon = trackSelectionParameters.buildUpon();
            // The dialog's disabled flag applies to the whole track type.
            buildUpon.setTrackTypeDisabled(this.trackType, disabled);
            // Old overrides of this type are cleared first, so the dialog's choice replaces them
            // rather than adding to them; an empty map leaves none.
            buildUpon.clearOverridesOfType(this.trackType);
            // The map is raw, so each value is cast to TrackSelectionOverride, and any other value
            // type fails with a ClassCastException.
            Iterator<TrackSelectionOverride> iterator = map.values().iterator();
            while (iterator.hasNext()) {
                TrackSelectionOverride override = iterator.next();
                buildUpon.addOverride(override);
            }
            // Nothing reaches the player until the rebuilt parameters are set here.
            player.setTrackSelectionParameters(buildUpon.build());
        }
    }
}
