/*
 * Click listener that hands every click on its view to HistoryActivity.handleClick, keeping a
 * reference to the activity for as long as it is attached.
 */
package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.ui.activity.HistoryActivity;

public class DeleteModeClickListener implements View.OnClickListener {
    public final HistoryActivity historyActivity;

    public DeleteModeClickListener(HistoryActivity historyActivity) {
        this.historyActivity = historyActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        historyActivity.handleClick();
    }
}
