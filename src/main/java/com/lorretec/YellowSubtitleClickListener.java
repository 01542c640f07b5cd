package com.lorretec;

import android.view.View;
import android.widget.Toast;

public class YellowSubtitleClickListener implements View.OnClickListener {
    public final BottomDialog dialog;

    public YellowSubtitleClickListener(BottomDialog bottomDialog) {
        this.dialog = bottomDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
        // The style value 1 is fixed. The dialog is already dismissed when the listener runs, and
        // the toast duration 0 is LENGTH_SHORT.
        this.dialog.styleListener.onStyleChanged(1);
        Toast.makeText(this.dialog.getContext(), "设置样式成功", 0).show();
    }
}
