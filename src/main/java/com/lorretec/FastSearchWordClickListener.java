/*
 * Runs a new search with a suggested word when it is tapped in the search-word list.
 */
package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.ui.activity.FastSearchActivity;

public class FastSearchWordClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final FastSearchActivity activity;

    public FastSearchWordClickListener(FastSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes searchWordAdapter.data, so the clicked word becomes the new search
        // keyword.
        String newKeyword = activity.searchWordAdapter.data.get(position);
        // The word is passed to search as it stands; a position outside searchWordAdapter.data
        // would make get throw before the search runs.
        activity.search(newKeyword);
    }
}
