/*
 * Handles a pick from the audio track list. It marks the chosen track as the only selected one,
 * stores its list position in the fragment's player config, and switches the player to it: IJK
 * players pause, switch track and seek, while Exo players go through a track-selection helper.
 * Labels show position, language and a trimmed name.
 */
package com.lorretec;

import android.text.TextUtils;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

import java.util.Iterator;
import java.util.List;

public class AudioTrackSelectListener implements SelectListAdapter.Callback {
    public final PlayerFragment host;
    public final List tracks;
    public final BasePlayer player;
    public final SelectDialog dialog;

    public AudioTrackSelectListener(PlayerFragment fragment, List tracks, BasePlayer player, SelectDialog dialog) {
        this.host = fragment;
        this.tracks = tracks;
        this.player = player;
        this.dialog = dialog;
    }

    @Override // com.lorretec.SelectListAdapter.Callback
    public void onItemAction(Object item, int position) {
        TrackOption track = (TrackOption) item;
        try {
            // Every flag is cleared first so that only the picked track ends up selected.
            Iterator iterator = this.tracks.iterator();
            while (iterator.hasNext()) {
                ((TrackOption) iterator.next()).selected = false;
            }
            track.selected = true;
            // This stores the position in this list, not the player's track index.
            this.host.playerConfig.put("audio_track", this.tracks.indexOf(track));
            this.host.controller.settingsPanel.hide();
            if (this.player instanceof IjkTrackPlayer) {
                this.player.pause();
                // The position is moved 500 ms back before the switch, so playback resumes
                // slightly before where it stopped.
                long time = this.player.getCurrentPosition() - 500L;
                ((IjkTrackPlayer) this.player).selectTrack(track.index);
                this.host.videoView.seekTo(time);
            }
            if (this.player instanceof ExoMediaPlayer) {
                TrackSelectionHelper.applyTrackSelection((ExoMediaPlayer) this.player, track);
            }
            this.host.videoView.start();
            this.dialog.dismiss();
        } catch (Exception e) {
            // Any failure shows a centred toast with the exception message and leaves the dialog
            // open.
            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("音轨出错" + e.getMessage());
        }
    }

    @Override // com.lorretec.SelectListAdapter.Callback
    public String getLabel(Object item) {
        TrackOption track = (TrackOption) item;
        String trackName = "";
        if (!TextUtils.isEmpty(track.name)) {
            // For example, "AUDIO, eng stereo" becomes "engstereo"; a null or empty name leaves
            // this part of the label blank.
            trackName = track.name.replace("AUDIO,", "").replace("", "").replace(" ", "");
        }
        return this.tracks.indexOf(track) + " : " + track.language + " : " + trackName;
    }
}
