/*
 * Forwards a click to the TvRecyclerView that parents the holder's item view, passing that item
 * view; the parent must be a TvRecyclerView or the cast fails.
 */
package com.lorretec;

import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class TvItemClickListener implements View.OnClickListener {
    public final BaseViewHolder holder;

    public TvItemClickListener(DriveAdapter owner, BaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        TvRecyclerView gridView = (TvRecyclerView) holder.itemView.getParent();
        gridView.onClick(holder.itemView);
    }
}
