/*
 * Handles choices in the subtitle track dialog. A pick clears every other track's flag, saves the
 * pick's list index to the player config and rebuilds the subtitle view for internal subtitles. It
 * then switches the track in a way that depends on the player type. Labels show each track's list
 * index and its name or language.
 */
package com.lorretec;

import android.text.TextUtils;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

import java.util.Iterator;
import java.util.List;

public class SubtitleTrackSelectListener implements SelectListAdapter.Callback {
    public final BasePlayer player;
    public final PlayerFragment owner;
    public final List tracks;
    public final SelectDialog dialog;

    public SubtitleTrackSelectListener(PlayerFragment playerFragment, List tracks, BasePlayer basePlayer, SelectDialog dialog) {
        this.owner = playerFragment;
        this.tracks = tracks;
        this.player = basePlayer;
        this.dialog = dialog;
    }

    @Override
    public void onItemAction(Object item, int position) {
        TrackOption trackOption = (TrackOption) item;
        try {
            // Clearing every flag first leaves exactly one option selected, even when the item was
            // already selected.
            Iterator it = this.tracks.iterator();
            while (it.hasNext()) {
                ((TrackOption) it.next()).selected = false;
            }
            trackOption.selected = true;
            // The saved value is the position in this list, not trackOption.index; indexOf returns
            // -1 if the item is absent.
            this.owner.playerConfig.put("subtitle_track", this.tracks.indexOf(trackOption));
            this.owner.controller.subtitleHelper.reset();
            this.owner.controller.subtitleView.subtitleEngine.destroy();
            this.owner.controller.subtitleView.initSubtitle();
            this.owner.controller.subtitleView.isInternal = true;
            BasePlayer basePlayer = this.player;
            if (basePlayer instanceof IjkTrackPlayer) {
                // switch track, then resume slightly earlier than the current position
                basePlayer.pause();
                // Read after pausing; at 10,000 ms playback resumes at 9,500 ms. Within the first
                // 500 ms the value is negative and goes to seekTo as is.
                long resumePosition = this.player.getCurrentPosition() - 500;
                ((IjkTrackPlayer) this.player).selectTrack(trackOption.index);
                this.player.seekTo(resumePosition);
                this.player.start();
            } else if (basePlayer instanceof ExoMediaPlayer) {
                // This branch switches tracks through the helper, with no pause or seek.
                TrackSelectionHelper.applyTrackSelection((ExoMediaPlayer) basePlayer, trackOption);
            } else if (basePlayer instanceof AliPlayerAdapter) {
            }
            // The dialog closes only on success. Any exception leaves it open and shows a centered
            // toast.
            this.dialog.dismiss();
        } catch (Exception e) {
            ToastUtils toastUtils = ToastUtils.make().setGravity(Gravity.CENTER, 0, 0);
            // The exception message is appended as is and prints as "null" when absent.
            toastUtils.show("内置字幕出错" + e.getMessage());
        }
    }

    @Override
    public String getLabel(Object item) {
        TrackOption trackOption = (TrackOption) item;
        String label = trackOption.name;
        // Falls back to language when name is null or empty. The third track with no name and
        // language "en" reads "2 : en".
        if (TextUtils.isEmpty(label)) {
            label = trackOption.language;
        }
        return this.tracks.indexOf(trackOption) + " : " + label;
    }
}
