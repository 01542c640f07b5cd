/*
 * Handles a tap in the parse list. The tapped entry becomes the default parse in SourceConfig, the
 * adapter redraws every row, the controller's listener switches to that parse, and the bottom
 * panel is hidden.
 */
package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.player.controller.VodController;

public final class ParseItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final VodController controller;

    public final ParseAdapter adapter;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        ParseBean parseBean = adapter.getItem(position);
        SourceConfig.get().setDefaultParse(parseBean);
        adapter.notifyDataSetChanged();
        VodControlListener listener = controller.controlListener;
        listener.changeParse(parseBean);
        controller.hideBottom();
    }

    public ParseItemClickListener(VodController controller, ParseAdapter adapter) {
        this.controller = controller;
        this.adapter = adapter;
    }

}
