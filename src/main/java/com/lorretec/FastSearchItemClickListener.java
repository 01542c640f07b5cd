package com.lorretec;

import android.os.Bundle;
import android.view.View;

import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.FastSearchActivity;

public class FastSearchItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FastSearchActivity activity;

    public FastSearchItemClickListener(FastSearchActivity fastSearchActivity) {
        this.activity = fastSearchActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ClickTracker.trackClick(view);
        Movie.Video video = this.activity.resultAdapter.data.get(position);
        if (video != null) {
            try {
                this.activity.prepareItemOpen();
            } catch (Throwable th) {
                th.printStackTrace();
            }
            if (video.isFolder()) {
                FastSearchActivity fastSearchActivity = this.activity;
                Movie.Video video2 = fastSearchActivity.currentFolder;
                if (video2 != null) {
                    fastSearchActivity.folderStack.push(video2);
                }
                FastSearchActivity fastSearchActivity2 = this.activity;
                fastSearchActivity2.currentFolder = video;
                fastSearchActivity2.openFolder(video);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", video.id);
            bundle.putString("sourceKey", video.sourceKey);
            ActivityStack.finishActivity(DetailActivity.class);
            this.activity.jumpActivity(DetailActivity.class, bundle);
        }
    }
}
