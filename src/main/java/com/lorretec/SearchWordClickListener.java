/*
 * Moves the selection of a SearchHistoryAdapter to one word when its view is clicked: it changes
 * the adapter's shared keyword, refreshes the rows of the old and the new keyword, and then calls
 * the adapter's callback with that word.
 */
package com.lorretec;

import android.view.View;

public class SearchWordClickListener implements View.OnClickListener {

    public final SearchHistoryAdapter adapter;
    public final String word;


    public SearchWordClickListener(final SearchHistoryAdapter adapter, String word) {
        this.adapter = adapter;
        this.word = word;
    }


    @Override
    public void onClick(View view) {
        // Clicking the current entry does nothing.
        if (this.adapter.keyword.equals(word)) return;
        // The old and new rows are both refreshed so the highlight moves.
        this.adapter.notifyItemChanged(adapter.history.indexOf(this.adapter.keyword));
        // This assignment must sit between the two refreshes, since each one looks up the row of
        // whatever keyword holds at that moment.
        this.adapter.keyword = word;
        this.adapter.notifyItemChanged(adapter.history.indexOf(this.adapter.keyword));
        // The clicked word is passed on through onDeleteItem.
        this.adapter.callback.onDeleteItem(word);
    }
}
