package com.lorretec;

import com.github.tvbox.osc.ui.activity.SearchActivity;

import java.util.ArrayList;

/**
 * Hands results to SearchActivity.updateResults for the callback's activity.
 */
public final class SearchResultsRunnable implements Runnable {

    public final SearchCallback adapter;

    public final ArrayList results;

    @Override
    public final void run() {
        SearchCallback callback = this.adapter;
        SearchActivity.updateResults(callback.activity, this.results);
    }

    public SearchResultsRunnable(SearchCallback adapter, ArrayList results) {
        this.adapter = adapter;
        this.results = results;
    }

}
