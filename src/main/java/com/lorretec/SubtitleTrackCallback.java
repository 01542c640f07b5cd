package com.lorretec;

import com.github.tvbox.osc.subtitle.widget.SimpleSubtitleView;
import com.github.tvbox.osc.ui.activity.PlayActivity;

public final class SubtitleTrackCallback implements TrackSelectionHelper.TrackListCallback {
    public final PlayActivity activity;
    public final BasePlayer player;

    @Override
    public final void onTracksLoaded(TrackList trackList){
        SimpleSubtitleView subtitleView = activity.controller.subtitleView;
        int size = trackList.getSubtitle().size();
        int i = 0;
        // The subtitle view is told whether any subtitle tracks exist at all.
        subtitleView.hasSubtitle = size > 0;
        ((ExoMediaPlayer) activity.videoView.getMediaPlayer()).trackListener = new PlayTrackListener(activity);
        // Media without the subtitle track chosen before (fewer or no subtitle tracks) has none to
        // select again; its audio track is still restored below.
        if (activity.subtitleIndex < size) {
            // subtitleIndex must be a valid index into the subtitle list, or get throws.
            TrackOption selectedOption = trackList.getSubtitle().get(activity.subtitleIndex);
            selectedOption.selected = true;
            // The first option already marked selected wins, so an earlier selected track takes
            // precedence over subtitleIndex.
            for (; i < trackList.getSubtitle().size(); i++) {
                if (trackList.getSubtitle().get(i).selected) {
                    selectedOption = trackList.getSubtitle().get(i);
                    break;
                }
            }
            TrackSelectionHelper.applyTrackSelection((ExoMediaPlayer) player, selectedOption);
        }
        // An audioIndex of -1, or one past the audio list, leaves the audio track untouched.
        if (activity.audioIndex != -1 && activity.audioIndex < trackList.getAudio().size()) {
            TrackOption audioOption = trackList.getAudio().get(activity.audioIndex);
            audioOption.selected = true;
            TrackSelectionHelper.applyTrackSelection((ExoMediaPlayer) activity.videoView.getMediaPlayer(), audioOption);
        }
    }

    public SubtitleTrackCallback(PlayActivity activity, BasePlayer player) {
        this.activity = activity;
        this.player = player;
    }
}
