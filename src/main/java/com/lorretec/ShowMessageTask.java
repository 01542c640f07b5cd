package com.lorretec;

import android.widget.Toast;

public final class ShowMessageTask implements Runnable {
    public final BasePlayerFragment adapter;
    public final boolean showToast;
    public final String message;

    public ShowMessageTask(BasePlayerFragment itemAdapter, boolean z, String str) {
        this.adapter = itemAdapter;
        this.showToast = z;
        this.message = str;
    }

    @Override
    public final void run() {
        BasePlayerFragment itemAdapter = this.adapter;
        boolean z = this.showToast;
        String str = this.message;
        if (z) {
            Toast.makeText(itemAdapter.context, str, 0).show();
            return;
        }
        itemAdapter.handler.post(new BasePlayerFragment.MessageRunnable(itemAdapter, str, false, true));
    }
}
