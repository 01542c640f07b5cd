/*
 * Binds each video of a list into the item_grid cell and shows only the video's name.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.Movie;
import com.mygithub.TVPlayer5010_2.osdY2.R;

/** The video grid of a category page: each cell shows the video's name. */
public class GridAdapter extends BaseQuickAdapter<Movie.Video, BaseViewHolder> {
    public GridAdapter() {
        // Starts with no list; the data arrives later through setNewData.
        super(R.layout.item_grid, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Movie.Video item) {
        holder.setText(R.id.tvName, item.name);
    }
}
