/*
 * Builds a cached list of the player's audio and subtitle tracks, and applies a chosen track back
 * to the player as a track-selection override. loadTracks fills the static trackInfo once and
 * afterwards keeps returning that same list, so it reflects the tracks present at the first call
 * until trackInfo is set back to null. applyTrackSelection relies on each TrackOption's groupIndex
 * and index still matching the player's current track groups.
 */
package com.lorretec;

import androidx.media3.common.Format;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.ui.DefaultTrackNameProvider;

import com.blankj.utilcode.util.Utils;
import com.google.common.collect.ImmutableList;

public class TrackSelectionHelper {

    public interface TrackListCallback {
        void onTracksLoaded(TrackList trackList);
    }

    /**
     * Shared cache: while it is non-null, loadTracks hands it to the callback without reading the
     * player.
     */
    public static TrackList trackInfo;
    /**
     * Built from Utils.getApp() resources when the class is initialised, so that application
     * context must be available on first use.
     */
    public static final DefaultTrackNameProvider trackNameProvider = new DefaultTrackNameProvider(Utils.getApp().getResources());

    public static void loadTracks(ExoMediaPlayer mediaPlayer, TrackListCallback trackListCallback) {
        if (trackInfo != null) {
            trackListCallback.onTracksLoaded(trackInfo);
            return;
        }

        // The cache is set before it is filled, so every later call returns this same object.
        trackInfo = new TrackList();
        Tracks currentTracks = mediaPlayer.getCurrentTracks();

        for (int groupIndex = 0; groupIndex < currentTracks.getGroups().size(); groupIndex++) {
            Tracks.Group group = currentTracks.getGroups().get(groupIndex);
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                // The group type picks the list: type 1 goes to audio, type 3 to subtitles, and
                // every other type is skipped. groupIndex and index record where to find the track
                // again; for example, the second track of the third group is stored as groupIndex
                // 2, index 1.
                if (group.getType() == 1) {
                    TrackOption trackOption = new TrackOption();
                    Format format = group.getTrackFormat(trackIndex);
                    trackOption.groupIndex = groupIndex;
                    trackOption.index = trackIndex;
                    trackOption.name = format.label;
                    trackOption.language = trackNameProvider.getTrackName(format);
                    trackInfo.addAudio(trackOption);
                } else if (group.getType() == 3) {
                    TrackOption trackOption = new TrackOption();
                    Format format = group.getTrackFormat(trackIndex);
                    trackOption.groupIndex = groupIndex;
                    trackOption.index = trackIndex;
                    trackOption.name = format.label;
                    trackOption.language = trackNameProvider.getTrackName(format);
                    trackInfo.addSubtitle(trackOption);
                }
            }
        }

        trackListCallback.onTracksLoaded(trackInfo);
    }

    public static void applyTrackSelection(ExoMediaPlayer mediaPlayer, TrackOption trackOption) {
        // A selected option overrides its type with just that track of its group. An unselected
        // one installs an override for the same group with no track indices. setOverrideForType
        // replaces any existing override of that type.
        if (trackOption.selected) {
            TrackSelectionParameters parameters = mediaPlayer.player.getTrackSelectionParameters()
                    .buildUpon()
                    .setOverrideForType(
                            new TrackSelectionOverride(
                                    mediaPlayer.getCurrentTracks().getGroups().get(trackOption.groupIndex).getMediaTrackGroup(),
                                    trackOption.index
                            )
                    )
                    .build();
            mediaPlayer.player.setTrackSelectionParameters(parameters);
        } else {
            TrackSelectionParameters parameters = mediaPlayer.player.getTrackSelectionParameters()
                    .buildUpon()
                    .setOverrideForType(
                            new TrackSelectionOverride(
                                    mediaPlayer.getCurrentTracks().getGroups().get(trackOption.groupIndex).getMediaTrackGroup(),
                                    ImmutableList.of()
                            )
                    )
                    .build();
            mediaPlayer.player.setTrackSelectionParameters(parameters);
        }
    }

}
