/*
 * Holds the state the player's helpers read from the fragment, and lets them show a tip from any
 * thread: a MessageRunnable captures the tip's values and, posted to handler, calls setTip on the
 * main thread.
 */
package com.lorretec;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

/**
 * The player fragment as its message and play-position helpers see it (PlayerFragment extends it):
 * its context and main-thread handler, the player config ("st", "et", ...) and the id of the
 * video's history record.
 */
public abstract class BasePlayerFragment extends Fragment {
    public Context context;
    /**
     * Bound to the main looper, so whatever is posted here runs on the UI thread, whichever thread
     * posts it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public JSONObject extra;
    public int recordId;

    /** Shows a message on the player, with the loading ring or as an error; null hides it. */
    public abstract void setTip(String message, boolean loading, boolean error);

    /** Runs setTip on the thread it is posted to. */
    public static final class MessageRunnable implements Runnable {
        /**
         * Values are fixed when the runnable is made, so a later tip does not change an earlier
         * one that is still queued.
         */
        public final BasePlayerFragment fragment;
        public final String message;
        public final boolean loading;
        public final boolean error;

        public MessageRunnable(BasePlayerFragment fragment, String message, boolean loading, boolean error) {
            this.fragment = fragment;
            this.message = message;
            this.loading = loading;
            this.error = error;
        }

        @Override
        public void run() {
            fragment.setTip(message, loading, error);
        }
    }
}
