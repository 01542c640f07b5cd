/*
 * Binder for a hot-search board's title row: it uses the hot_search_title layout and view type 16,
 * and shows the title without its first two characters and its last one.
 */
package com.lorretec;

import com.mygithub.TVPlayer5010_2.osdY2.R;

public class HotSearchTitleBinder extends AbstractBinder {
    @Override
    public int getItemCount() {
        // This returns a layout resource id, not a count. Callers use it to inflate the row.
        return R.layout.hot_search_title;
    }

    @Override
    public int getItemViewType() {
        // Must differ from the word binder's 17, because the adapter tells rows apart by this
        // number.
        return 16;
    }

    @Override
    public void bind(BaseViewHolder holder, Object item, int position) {
        // The string must have at least three characters, or substring throws. With exactly three
        // characters the shown name is empty.
        String title = (String) item;
        // strip the two leading characters and the trailing one
        holder.setText(R.id.name, title.substring(2, title.length() - 1));
    }
}
