/*
 * Keeps the SearchActivity for a search-keyboard key listener; this class defines no callback
 * methods.
 */
package com.lorretec;

import com.github.tvbox.osc.ui.activity.SearchActivity;
import com.github.tvbox.osc.ui.tv.widget.SearchKeyboard;

public class SearchKeyListener implements SearchKeyboard.OnSearchKeyListener {
    public final SearchActivity activity;
    public SearchKeyListener(SearchActivity activity) { this.activity = activity; }
}
