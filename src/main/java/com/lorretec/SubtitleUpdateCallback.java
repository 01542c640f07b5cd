/*
 * Handler callback that drives subtitle display by polling the engine's player. While the player
 * is playing, it binary-searches the engine's cue list for the cue covering the current position.
 * It hands that cue, or null, to a shared view updater, which it posts to the main thread. It then
 * re-sends message 2184 to the engine's handler to schedule the next check, with a delay equal to
 * the time left in the found cue, or 100 ms otherwise.
 */
package com.lorretec;

import android.os.Handler;
import android.os.Message;

import java.util.List;

public class SubtitleUpdateCallback implements Handler.Callback {

    public final SubtitleEngine engine;

    public SubtitleUpdateCallback(SubtitleEngine engine) {
        this.engine = engine;
    }

    @Override
    public boolean handleMessage(Message message) {
        long delay;
        // Any exception skips the rest of the method, including the reschedule, so polling stops
        // after a failure.
        try {
            BasePlayer basePlayer = this.engine.player;
            if (basePlayer != null && basePlayer.isPlaying()) {
                long position = this.engine.player.getCurrentPosition();
                SubtitleCue subtitleCue = null;
                List<SubtitleCue> list = this.engine.cues;
                // The search assumes the cues are sorted by start time; a null or empty list
                // leaves the cue null.
                if (list != null && !list.isEmpty()) {
                    // binary search for the cue covering the current position
                    int low = 0;
                    int high = list.size() - 1;
                    while (true) {
                        if (low <= high) {
                            // For example, with five cues, low 0 and high 4 give mid 2.
                            int mid = (low + high) / 2;
                            SubtitleCue candidate = list.get(mid);
                            long start = candidate.start.mseconds;
                            if (position < start) {
                                if (position <= candidate.end.mseconds) {
                                    high = mid - 1;
                                } else {
                                    subtitleCue = candidate;
                                    break;
                                }
                            } else {
                                long end = candidate.end.mseconds;
                                if (position <= end) {
                                    if (position < start || position > end) {
                                        break;
                                    }
                                    subtitleCue = candidate;
                                    break;
                                }
                                // The position is past this cue's end, so the search continues in
                                // the upper half.
                                low = mid + 1;
                            }
                        } else {
                            break;
                        }
                    }
                }
                // The updater is created once and then reused, so each pass overwrites its cue
                // before posting it.
                if (engine.viewUpdater == null) {
                    engine.viewUpdater = new SubtitleViewUpdater(engine.subtitleView);
                }
                SubtitleViewUpdater subtitleViewUpdater = this.engine.viewUpdater;
                subtitleViewUpdater.subtitleCue = subtitleCue;
                AppTaskExecutor.getInstance().delegate.postToMainThread(subtitleViewUpdater);
                // For example, at position 5000 with a cue ending at 7300, the next check comes
                // 2300 ms later; with no cue found, it comes after 100 ms.
                delay = subtitleCue != null ? subtitleCue.end.mseconds - position : 100L;
            } else {
                delay = 100L;
            }
            // Rescheduling stops if the engine's handler is null.
            Handler handler = this.engine.handler;
            if (handler != null) {
                handler.sendEmptyMessageDelayed(2184, delay);
            }
        } catch (Exception unused) {
        }
        // Returning true tells the handler that the message was handled.
        return true;
    }
}
