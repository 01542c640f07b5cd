package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.bean.SourceBean;

public class SourceSelectListener implements View.OnClickListener {
    public final SearchSourceDialog holder;

    public SourceSelectListener(SearchSourceDialog dialog) {
        this.holder = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        for (SourceBean source : this.holder.adapter.sourceList) {
            this.holder.checkedSources.put(source.getKey(), "1");
        }
        this.holder.adapter.notifyDataSetChanged();
    }
}
