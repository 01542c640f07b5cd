/*
 * onCues joins the text of every cue in the group, one per line, and writes it to the controller's
 * subtitle view; cues without text are skipped.
 */
package com.lorretec;

import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;

import com.github.tvbox.osc.ui.activity.PlayActivity;

/**
 * Shows the media3 engine's internal subtitle track in the player screen's subtitle view: the
 * engine hands it each group of cues of the selected text track (ExoMediaPlayer.trackListener);
 * reset clears the view when another track is chosen. While an external subtitle is given (the
 * subtitle engine's play-subtitle cache key), that one shows instead.
 */
public class PlayTrackListener {
    public final PlayActivity activity;

    public PlayTrackListener(PlayActivity activity) {
        this.activity = activity;
    }

    public void onCues(CueGroup cueGroup) {
        if (activity.controller.subtitleView.subtitleEngine.getPlaySubtitleCacheKey() != null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Cue cue : cueGroup.cues) {
            if (cue.text != null) {
                // The separator goes only between texts: cues "A" and "B" give "A\nB".
                text.append(text.length() > 0 ? "\n" : "").append(cue.text);
            }
        }
        // A group with no text clears the view, since the builder stays empty.
        activity.controller.subtitleView.setText(text);
    }

    public void reset() {
        activity.controller.subtitleView.setText("");
    }
}
