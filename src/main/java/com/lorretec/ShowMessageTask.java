package com.lorretec;

import android.widget.Toast;

public final class ShowMessageTask implements Runnable {
    public final BasePlayerFragment adapter;
    public final boolean showToast;
    public final String message;

    public ShowMessageTask(BasePlayerFragment itemAdapter, boolean showToast, String message) {
        this.adapter = itemAdapter;
        this.showToast = showToast;
        this.message = message;
    }

    @Override
    public final void run() {
        if (showToast) {
            Toast.makeText(adapter.context, message, Toast.LENGTH_SHORT).show();
            return;
        }
        adapter.handler.post(new BasePlayerFragment.MessageRunnable(adapter, message, false, true));
    }
}
