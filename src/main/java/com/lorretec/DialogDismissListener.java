package com.lorretec;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnDismissListener {

    public DialogDismissListener(final QuickSearchDialog quickSearchDialog) {

    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        EventHub.getDefault().unregister(this);
    }
}
