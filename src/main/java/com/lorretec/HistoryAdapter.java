/*
 * Binds each history entry into the shared grid cell, with its name and play note on separate
 * lines.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.VodInfo;
import com.mygithub.TVPlayer5010_2.osdY2.R;

/** The history grid: each cell shows the video's name and the episode and position played last, dimmed once opened. */
public class HistoryAdapter extends BaseQuickAdapter<VodInfo, BaseViewHolder> {
    public HistoryAdapter() {
        super(R.layout.item_grid, null);
    }

    @Override
    public void convert(BaseViewHolder holder, VodInfo item) {
        holder.setText(R.id.tvName, item.name + "\n" + item.playNote);
        // Alpha is set on every bind, not only for opened entries, because recycled views keep the
        // alpha from their last use.
        holder.itemView.setAlpha(item.hasClicked ? 0.6f : 1f);
    }
}
