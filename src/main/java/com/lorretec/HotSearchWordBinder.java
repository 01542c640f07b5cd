/*
 * Binder for a single hot-search word row: it uses the hot_search_bangdan layout and view type 17,
 * and shows the item's text.
 */
package com.lorretec;

import com.mygithub.TVPlayer5010_2.osdY2.R;

public class HotSearchWordBinder extends AbstractBinder {
    @Override
    public void bind(final BaseViewHolder holder, final Object item, final int position) {
        // Each item must be a String; any other type throws ClassCastException here.
        holder.setText(R.id.tvSearchWord, (String) item);
    }

    @Override
    public int getItemCount() {
        // A layout resource id returned under the getItemCount name, which the adapter inflates.
        return R.layout.hot_search_bangdan;
    }

    @Override
    public int getItemViewType() {
        return 17;
    }
}
