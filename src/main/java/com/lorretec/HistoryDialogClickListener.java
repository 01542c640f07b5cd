package com.lorretec;

import android.content.DialogInterface;

import com.github.tvbox.osc.ui.activity.HistoryActivity;

public final class HistoryDialogClickListener implements DialogInterface.OnClickListener {
    public static final HistoryDialogClickListener INSTANCE = new HistoryDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = HistoryActivity.mode;
    }
}
