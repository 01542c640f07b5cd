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

    public PlayIndexClickListener(ChoosePlayPopUp choosePlayPopUp, List list, VodInfo vodInfo) {
        this.popUp = choosePlayPopUp;
        this.seriesList = list;
        this.vodInfo = vodInfo;
    }

    @Override // com.lorretec.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ChoosePlayPopUp choosePlayPopUp = this.popUp;
        List<VodInfo.VodSeries> list = this.seriesList;
        VodInfo vodInfo = this.vodInfo;
        int i2 = ChoosePlayPopUp.POPUP_TAG;
        ClickTracker.trackClick(view);
        BaseQuickAdapter baseQuickAdapter2 = choosePlayPopUp.seriesAdapter;
        List seriesData;
        VodInfo.VodSeries vodSeries = baseQuickAdapter2 == null || (seriesData = baseQuickAdapter2.data) == null ? null : (VodInfo.VodSeries) seriesData.get(i);
        if (list.size() > 0) {
            int i3 = 0;
            for (VodInfo.VodSeries vodSeries2 : list) {
                BaseQuickAdapter baseQuickAdapter3 = choosePlayPopUp.seriesAdapter;
                ((VodInfo.VodSeries) baseQuickAdapter3.data.get(i3)).selected = false;
                BaseQuickAdapter baseQuickAdapter4 = choosePlayPopUp.seriesAdapter;
                baseQuickAdapter4.notifyItemChanged(i3);
                i3++;
            }
            if (vodInfo != null) {
                vodInfo.playIndex = i;
            }
            if (vodSeries != null) {
                vodSeries.selected = true;
            }
            BaseQuickAdapter baseQuickAdapter5 = choosePlayPopUp.seriesAdapter;
            if (baseQuickAdapter5 != null) {
                baseQuickAdapter5.notifyItemChanged(i);
            }
            VodInfoHolder vodInfoHolder = new VodInfoHolder();
            vodInfoHolder.vodInfo = vodInfo;
            EventBus.getDefault().post(vodInfoHolder);
            choosePlayPopUp.dismiss();
        }
    }
}
