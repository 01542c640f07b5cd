/*
 * Handles a click on the history screen by asking for confirmation before anything is deleted. A
 * dialog is built on the activity's context. The positive button hands off to a
 * ClearHistoryConfirmListener bound to the same activity, and the negative button uses a shared
 * cancel listener.
 */
package com.lorretec;

import android.app.AlertDialog;
import android.view.View;

import com.github.tvbox.osc.ui.activity.HistoryActivity;

import java.util.Objects;

public final class ClearHistoryListener implements View.OnClickListener {
    public final HistoryActivity historyActivity;

    public ClearHistoryListener(HistoryActivity historyActivity) {
        this.historyActivity = historyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HistoryActivity historyActivity = this.historyActivity;
        // Throws NullPointerException early if the listener was built with a null activity, before
        // its context is read.
        Objects.requireNonNull(historyActivity);
        AlertDialog.Builder builder = new AlertDialog.Builder(historyActivity.mContext);
        builder.setPositiveButton("确定", new ClearHistoryConfirmListener(historyActivity));
        builder.setNegativeButton("取消", ClearHistoryCancelListener.INSTANCE);
        builder.setTitle("确定要删除所有记录吗?");
        builder.create().show();
    }
}
