package com.lorretec;

import android.view.View;

public class SearchWordClickListener implements View.OnClickListener {

    public final SearchHistoryAdapter adapter;
    public final String url;


    public SearchWordClickListener(final SearchHistoryAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }


    @Override
    public void onClick(View view) {
        // Clicking the current entry does nothing.
        if (this.adapter.keyword.equals(url)) return;
        // The old and new rows are both refreshed so the highlight moves.
        this.adapter.notifyItemChanged(adapter.history.indexOf(this.adapter.keyword));
        this.adapter.keyword = url;
        this.adapter.notifyItemChanged(adapter.history.indexOf(this.adapter.keyword));
        // The clicked url is passed on through onDeleteItem.
        this.adapter.callback.onDeleteItem(url);
    }
}
