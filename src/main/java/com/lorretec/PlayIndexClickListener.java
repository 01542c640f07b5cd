/*
 * Handles a click on an episode in the episode-choice popup. It moves the selection mark to the
 * clicked row and stores that row as the play index. It then broadcasts the updated info on the
 * default EventBus and closes the popup.
 */
package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.view.ChoosePlayPopUp;

import java.util.List;
import org.greenrobot.eventbus.EventBus;

public final class PlayIndexClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ChoosePlayPopUp popUp;
    public final List seriesList;
    public final VodInfo vodInfo;

    public PlayIndexClickListener(ChoosePlayPopUp popUp, List seriesList, VodInfo vodInfo) {
        this.popUp = popUp;
        this.seriesList = seriesList;
        this.vodInfo = vodInfo;
    }

    @Override // com.lorretec.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        List<VodInfo.VodSeries> list = this.seriesList;
        ClickTracker.trackClick(view);
        BaseQuickAdapter seriesAdapter = popUp.seriesAdapter;
        List seriesData;
        // The clicked item is fetched before the loop. Setting its flag only after every row has
        // been cleared keeps it selected.
        VodInfo.VodSeries vodSeries = seriesAdapter == null || (seriesData = seriesAdapter.data) == null ? null : (VodInfo.VodSeries) seriesData.get(position);
        // If the series list is empty, the click is only tracked and the popup stays open.
        if (list.size() > 0) {
            int index = 0;
            // Rows are cleared by position, so entry n of the list clears row n. With four series
            // and a click on row 2, rows 0 to 3 are cleared, then row 2 is marked and playIndex
            // becomes 2.
            for (VodInfo.VodSeries series : list) {
                BaseQuickAdapter adapter = popUp.seriesAdapter;
                ((VodInfo.VodSeries) adapter.data.get(index)).selected = false;
                adapter.notifyItemChanged(index);
                index++;
            }
            if (vodInfo != null) {
                vodInfo.playIndex = position;
            }
            if (vodSeries != null) {
                vodSeries.selected = true;
            }
            BaseQuickAdapter adapter = popUp.seriesAdapter;
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            }
            VodInfoHolder vodInfoHolder = new VodInfoHolder();
            vodInfoHolder.vodInfo = vodInfo;
            EventBus.getDefault().post(vodInfoHolder);
            popUp.dismiss();
        }
    }
}
