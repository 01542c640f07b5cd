/*
 * Shows a list of strings, one per row of layout item_search_word, each string set as the text of
 * view tvSearchWord and nothing else bound to the row.
 */
package com.lorretec;

import com.mygithub.TVPlayer5010_2.osdY2.R;

import java.util.ArrayList;

/** A row of words to search (suggestions, related words) or of site names to show; an empty name stands for all sites. */
public class SearchWordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchWordAdapter() {
        super(R.layout.item_search_word, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tvSearchWord, item);
    }
}
