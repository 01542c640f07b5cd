/*
 * When the dialog is dismissed, removes the quick search dialog from the default EventBus so it
 * stops receiving posted events after it closes.
 */
package com.lorretec;

import android.content.DialogInterface;
import org.greenrobot.eventbus.EventBus;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final QuickSearchDialog quickSearchDialog;

    public DialogDismissListener(final QuickSearchDialog quickSearchDialog) {
        this.quickSearchDialog = quickSearchDialog;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        EventBus.getDefault().unregister(this.quickSearchDialog);
    }
}
