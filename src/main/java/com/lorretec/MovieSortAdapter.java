/*
 * Binds movie sort categories to rows of the home sort list, each showing the category name in its
 * title view; the adapter starts with an empty list.
 */
package com.lorretec;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.bean.MovieSort;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import java.util.ArrayList;

public class MovieSortAdapter extends BaseQuickAdapter {
    public MovieSortAdapter() {
        super(R.layout.item_home_sort, new ArrayList());
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // The item must be a MovieSort.SortData, or the cast throws.
        holder.setText(R.id.tvTitle, ((MovieSort.SortData) item).name);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Casts RecyclerView's generic holder to BaseViewHolder and defers to the base binding.
        super.onBindViewHolder((BaseViewHolder) holder, position);
    }
}
