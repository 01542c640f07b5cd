/*
 * Item listener for TvRecyclerView whose click callback does nothing; subclasses can override it.
 */
package com.lorretec;

import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class TvItemListener implements TvRecyclerView.OnItemListener {
    @Override
    public void onItemClick(TvRecyclerView recyclerView, View itemView, int position) {

    }
}
