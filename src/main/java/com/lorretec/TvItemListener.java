package com.lorretec;

import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class TvItemListener implements TvRecyclerView.OooO {
    @Override
    public void OooO0OO(TvRecyclerView recyclerView, View itemView, int position) {

    }
}
