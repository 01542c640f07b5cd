package com.lorretec;

import android.content.DialogInterface;

import com.github.tvbox.osc.ui.activity.HistoryActivity;

public final class ClearHistoryCancelListener implements DialogInterface.OnClickListener {
    public static final ClearHistoryCancelListener INSTANCE = new ClearHistoryCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = HistoryActivity.mode;
    }
}
