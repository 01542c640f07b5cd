/*
 * Carries the parsed hot words from HotSearchCallback. When run, it passes them, together with the
 * callback's activity, to SearchActivity.updateResults on whatever thread runs it.
 */
package com.lorretec;

import com.github.tvbox.osc.ui.activity.SearchActivity;

import java.util.ArrayList;

public final class HotWordsRunnable implements Runnable {
    public final HotSearchCallback callback;
    public final ArrayList results;

    public HotWordsRunnable(HotSearchCallback callback, ArrayList words) {
        this.callback = callback;
        this.results = words;
    }

    @Override
    public final void run() {
        SearchActivity.updateResults(this.callback.activity, this.results);
    }
}
