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
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        baseViewHolder.setText(R.id.tvTitle, ((MovieSort.SortData) obj).name);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        super.onBindViewHolder(baseViewHolder, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        super.onBindViewHolder((BaseViewHolder) viewHolder, i);
    }
}
