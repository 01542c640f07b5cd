package com.lorretec;

import com.github.tvbox.osc.ui.activity.SearchActivity;

import java.util.ArrayList;

/**
 * Hands results to SearchActivity.updateResults for the callback's activity.
 */
public final class SuggestionsRunnable implements Runnable {

    public final SearchSuggestCallback adapter;

    public final ArrayList results;

    @Override
    public final void run() {
        SearchSuggestCallback callback = this.adapter;
        SearchActivity.updateResults(callback.activity, this.results);
    }

    public SuggestionsRunnable(SearchSuggestCallback adapter, ArrayList results) {
        this.adapter = adapter;
        this.results = results;
    }

}
