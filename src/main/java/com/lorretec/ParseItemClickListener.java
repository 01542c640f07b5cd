package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.player.controller.VodController;

public final class ParseItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final VodController controller;

    public final ParseAdapter adapter;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> seriesAdapter, View view, int position) {
        final VodController vodController = this.controller;
        final ParseAdapter parseAdapter = this.adapter;
        // position must be a valid index in the adapter.
        ParseBean parseBean = (ParseBean) parseAdapter.getItem(position);
        // The default is stored first, then the list redraws, then the player switches parse and
        // the bottom panel closes.
        SourceConfig.get().setDefaultParse(parseBean);
        parseAdapter.notifyDataSetChanged();
        VodControlListener listener = vodController.controlListener;
        listener.changeParse(parseBean);
        vodController.hideBottom();
    }

    public ParseItemClickListener(VodController controller, ParseAdapter adapter) {
        this.controller = controller;
        this.adapter = adapter;
    }

}
