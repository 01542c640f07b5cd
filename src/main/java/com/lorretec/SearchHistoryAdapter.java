/*
 * Binds strings to item_search_word rows and marks as selected the row whose text equals keyword.
 * setItems copies the given list, so later changes to the caller's list do not reach the adapter.
 */
package com.lorretec;

import com.mygithub.TVPlayer5010_2.osdY2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of words, such as the search history (SEARCH_HISTORY), newest first. keyword is the entry
 * shown as chosen; a row's click listener (SearchWordClickListener) may move it and tell the callback.
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public String keyword = "";
    public ArrayList<String> history = new ArrayList<>();
    public Callback callback;

    public interface Callback {
        void onDeleteItem(String value);
    }

    public SearchHistoryAdapter() {
        super(R.layout.item_search_word, null);
        // The initial data is the empty history list, so the adapter starts with no rows.
        data = history;
    }

    public void setItems(List<String> items) {
        history = new ArrayList<>(items);
        setNewData(history);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tvSearchWord, item);
        // The match is exact and case-sensitive. With keyword left empty, only an empty entry
        // would be selected.
        holder.itemView.setSelected(item.equals(keyword));
    }
}
