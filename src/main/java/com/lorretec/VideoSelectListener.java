package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.bean.Movie;
import org.greenrobot.eventbus.EventBus;

public class VideoSelectListener implements BaseQuickAdapter.OnItemClickListener {
    public final QuickSearchDialog dialog;

    public VideoSelectListener(QuickSearchDialog quickSearchDialog) {
        this.dialog = quickSearchDialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Movie.Video video = this.dialog.searchAdapter.data.get(i);
        EventBus.getDefault().post(new EventMessage(3, video));
        this.dialog.dismiss();
    }
}
