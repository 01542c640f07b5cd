package com.lorretec;

import com.github.tvbox.osc.ui.activity.SearchActivity;

import java.util.ArrayList;

public final class HotWordsRunnable implements Runnable {
    public final HotSearchCallback callback;
    public final ArrayList results;

    public HotWordsRunnable(HotSearchCallback g, ArrayList list) {
        this.callback = g;
        this.results = list;
    }

    @Override
    public final void run() {
        SearchActivity.updateResults(this.callback.activity, this.results);
    }
}
