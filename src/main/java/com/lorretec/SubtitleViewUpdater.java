/*
 * Pushes the stored subtitleCue to the listener when run. run casts the listener to
 * SimpleSubtitleView, and subtitleCue is mutable and read only at run time, so the cue shown is
 * whatever was set last before run.
 */
package com.lorretec;

import com.github.tvbox.osc.subtitle.widget.SimpleSubtitleView;

public class SubtitleViewUpdater implements Runnable {

    public final SubtitleController.OnSubtitleChangeListener subtitleListener;
    public SubtitleCue subtitleCue;

    public SubtitleViewUpdater(SubtitleController.OnSubtitleChangeListener listener) {
        this.subtitleListener = listener;
    }

    @Override
    public void run() {
        SubtitleController.OnSubtitleChangeListener listener = subtitleListener;
        // With a null listener the run does nothing; a null cue is passed through as is.
        if (listener != null) {
            SubtitleCue cue = subtitleCue;
            ((SimpleSubtitleView) listener).showSubtitle(cue);
        }
    }
}
