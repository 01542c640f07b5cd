/*
 * Opens a confirmation dialog before the cached interface responses and line-link cache are
 * cleared. The dialog warns that the first network fetch afterwards may be slower. Cancel goes to
 * a shared listener, and confirm goes to a listener bound to the same settings fragment.
 */
package com.lorretec;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ClearCacheClickListener implements View.OnClickListener {
    public final SettingsFragment instance;

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(instance.getContext());
        builder.setTitle("确定要清空接口缓存");
        builder.setMessage("为了加快响应速度，增加了接口缓存，接口响应数据缓存默认是3天，线路链接缓存是10小时，清空后，第一次网络获取数据可能会比较慢");
        builder.setNegativeButton("取消", ClearCacheCancelClickListener.INSTANCE);
        builder.setPositiveButton("确定", new ClearCacheConfirmListener(instance));
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton is called only after show(), because the dialog's buttons are set up when it
        // is shown; post queues the runnable to execute after this click has been handled.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).post(new FocusPositiveButtonRunnable(dialog));
    }

    public ClearCacheClickListener(SettingsFragment instance) {
        this.instance = instance;
    }
}
