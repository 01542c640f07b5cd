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
        return 16;
    }

    @Override
    public void bind(BaseViewHolder baseViewHolder, Object obj, int position) {
        // The string must have at least three characters, or substring throws. With exactly three
        // characters the shown name is empty.
        String str = (String) obj;
        // strip the two leading characters and the trailing one
        baseViewHolder.setText(R.id.name, str.substring(2, str.length() - 1));
    }
}
