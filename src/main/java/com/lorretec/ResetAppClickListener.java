/*
 * On click, shows a dialog asking the user to confirm resetting the app to its freshly installed
 * state. Cancelling uses a shared listener, and confirming hands off to ResetConfirmListener with
 * the settings fragment.
 */
package com.lorretec;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ResetAppClickListener implements View.OnClickListener {
    public final SettingsFragment owner;

    public ResetAppClickListener(final SettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.owner;
        AlertDialog.Builder builder = new AlertDialog.Builder(
                fragment.getContext());
        builder.setTitle("确定要重置App？");
        builder.setMessage("重置App后，软件将变为初始安装状态");
        builder.setNegativeButton("取消", ResetCancelClickListener.INSTANCE);
        final DialogInterface.OnClickListener listener = new ResetConfirmListener(fragment);
        builder.setPositiveButton("确定", listener);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // getButton is called after show because the dialog's buttons exist only once it has been
        // shown. post delays DialogFocusTask until the button's UI thread works through its queued
        // tasks.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).post(new DialogFocusTask(dialog));
    }
}
