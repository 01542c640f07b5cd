/*
 * Item click handler for the quick search list. It takes the Movie.Video at the clicked position
 * from the search adapter's data and posts it on the default EventBus as an EventMessage with code
 * 3. It then dismisses the dialog.
 */
package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.bean.Movie;
import org.greenrobot.eventbus.EventBus;

public class VideoSelectListener implements BaseQuickAdapter.OnItemClickListener {
    public final QuickSearchDialog dialog;

    public VideoSelectListener(QuickSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Movie.Video video = this.dialog.searchAdapter.data.get(position);
        EventBus.getDefault().post(new EventMessage(3, video));
        this.dialog.dismiss();
    }
}
