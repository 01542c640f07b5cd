package com.lorretec;

import com.github.tvbox.osc.ui.activity.SearchActivity;

import java.util.ArrayList;

public final class SearchResultUpdate implements Runnable {
    public final SearchResultCallback callback;
    public final ArrayList results;

    public SearchResultUpdate(SearchResultCallback g, ArrayList list) {
        this.callback = g;
        this.results = list;
    }

    @Override
    public final void run() {
        SearchActivity.updateResults(this.callback.activity, this.results);
    }
}
