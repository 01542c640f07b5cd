package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.ui.activity.CollectActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class FocusUpKeyListener implements TvRecyclerView.OnInBorderKeyEventListener {
    public final CollectActivity activity;

    public FocusUpKeyListener(CollectActivity collectActivity) {
        this.activity = collectActivity;
    }

    @Override
    public boolean onInBorderKeyEvent(int i, View view) {
        // 33 == View.FOCUS_UP
        if (i != 33) {
            return false;
        }
        this.activity.topFocusView.setFocusable(true);
        this.activity.topFocusView.requestFocus();
        return false;
    }
}
