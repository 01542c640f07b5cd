/*
 * Grid adapter for CollectItem rows, inflating item_grid for each cell.
 */
package com.lorretec;

import com.mygithub.TVPlayer5010_2.osdY2.R;

/** The favourites grid: each cell shows the video's name. */
public class CollectAdapter extends BaseQuickAdapter<CollectItem, BaseViewHolder> {
    public CollectAdapter() {
        super(R.layout.item_grid, null);
    }

    @Override
    public void convert(BaseViewHolder holder, CollectItem item) {
        // Only the name is bound; id, sourceKey and vodId are not shown.
        holder.setText(R.id.tvName, item.name);
    }
}
