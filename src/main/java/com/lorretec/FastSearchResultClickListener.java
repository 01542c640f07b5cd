/*
 * Handles a tap on a fast-search result. A folder result opens in place: the folder being shown is
 * pushed onto folderStack so it can be returned to. Any other result opens DetailActivity with the
 * video's id and source key.
 */
package com.lorretec;

import android.os.Bundle;
import android.view.View;

import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.FastSearchActivity;

public class FastSearchResultClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FastSearchActivity activity;

    public FastSearchResultClickListener(FastSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ClickTracker.trackClick(view);
        Movie.Video video = this.activity.resultAdapter.data.get(position);
        if (video != null) {
            try {
                // A failure while getting ready to open is printed and ignored, so the tap still
                // opens the item.
                this.activity.prepareItemOpen();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (video.isFolder()) {
                FastSearchActivity searchActivity = this.activity;
                Movie.Video currentFolder = searchActivity.currentFolder;
                // At the top level there is no current folder, so nothing is pushed and
                // folderStack holds only folders reached by tapping.
                if (currentFolder != null) {
                    searchActivity.folderStack.push(currentFolder);
                }
                searchActivity.currentFolder = video;
                searchActivity.openFolder(video);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", video.id);
            bundle.putString("sourceKey", video.sourceKey);
            // Any DetailActivity already open is finished first, so only one stays on the stack.
            ActivityStack.finishActivity(DetailActivity.class);
            this.activity.jumpActivity(DetailActivity.class, bundle);
        }
    }
}
