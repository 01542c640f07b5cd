/*
 * Toggles live playback from the remote or the keyboard. On key down of DPAD_CENTER or ENTER, it
 * pauses the video view and cancels the countdown timer if playing, or otherwise starts both.
 */
package com.lorretec;

import android.view.KeyEvent;
import android.view.View;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

import java.util.Objects;

public final class PlayPauseKeyListener implements View.OnKeyListener {

    public final LivePlayActivity activity;

    public PlayPauseKeyListener(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        LivePlayActivity liveActivity = this.activity;
        Objects.requireNonNull(liveActivity);
        // Toggle playback on DPAD_CENTER / ENTER key down
        if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
            if (liveActivity.videoView.isPlaying()) {
                liveActivity.videoView.pause();
                liveActivity.countDownTimer.cancel();
            } else {
                liveActivity.videoView.start();
                liveActivity.countDownTimer.start();
            }
            // Returns false even after toggling, so the event is not consumed and the view's
            // default key handling still runs; key up and other keys do nothing here.
            return false;
        }


        return false;
    }
}
