/*
 * Moves a clicked history term to the front and reruns it: it removes the term, inserts it at
 * index 0, saves the list under SEARCH_HISTORY, refreshes the adapter and searches for it.
 */
package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.ui.activity.SearchActivity;

import java.util.ArrayList;

public final class SearchHistoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SearchActivity activity;
    public final ArrayList history;

    public SearchHistoryItemClickListener(SearchActivity activity, ArrayList history) {
        this.activity = activity;
        this.history = history;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String item = (String) activity.historyAdapter.getItem(position);
        // Removing before inserting keeps the term from appearing twice; history [a, b, c] with c
        // clicked becomes [c, a, b].
        history.remove(item);
        history.add(0, item);
        CacheSettings.put("SEARCH_HISTORY", history);
        activity.historyAdapter.setItems(history);
        activity.search(item);
    }
}
