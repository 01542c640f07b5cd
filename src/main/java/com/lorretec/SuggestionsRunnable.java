/*
 * Holds a callback and a result list until run, then calls SearchActivity.updateResults with the
 * callback's activity. The list is passed as given, not copied.
 */
package com.lorretec;

import com.github.tvbox.osc.ui.activity.SearchActivity;

import java.util.ArrayList;

/**
 * Hands results to SearchActivity.updateResults for the callback's activity.
 */
public final class SuggestionsRunnable implements Runnable {

    public final SearchSuggestCallback callback;

    public final ArrayList results;

    @Override
    public final void run() {
        SearchActivity.updateResults(callback.activity, this.results);
    }

    public SuggestionsRunnable(SearchSuggestCallback callback, ArrayList results) {
        this.callback = callback;
        this.results = results;
    }

}
