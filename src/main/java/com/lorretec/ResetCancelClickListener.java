/*
 * One shared click listener that ignores its dialog and button and changes no state, so a click
 * only does whatever the dialog itself does.
 */
package com.lorretec;

import android.content.DialogInterface;

/**
 * A shared listener for dialog buttons that need no action. The field value it reads is thrown
 * away.
 */
public final class ResetCancelClickListener implements DialogInterface.OnClickListener {
    /**
     * The listener holds no state, so this single instance serves every dialog.
     */
    public static final ResetCancelClickListener INSTANCE = new ResetCancelClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // 仅读取 SettingsFragment 的静态字段，不做其他处理
        int state = SettingsFragment.mode;
    }
}
