package com.lorretec;

import android.widget.Toast;

public final class ShowMessageTask implements Runnable {
    public final ItemAdapter adapter;
    public final boolean showToast;
    public final String message;

    public ShowMessageTask(ItemAdapter itemAdapter, boolean z, String str) {
        this.adapter = itemAdapter;
        this.showToast = z;
        this.message = str;
    }

    @Override
    public final void run() {
        ItemAdapter itemAdapter = this.adapter;
        boolean z = this.showToast;
        String str = this.message;
        if (z) {
            Toast.makeText(itemAdapter.context, str, 0).show();
            return;
        }
        itemAdapter.handler.post(new ItemAdapter.MessageRunnable(itemAdapter, str, false, true));
    }
}
