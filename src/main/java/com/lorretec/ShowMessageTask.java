/*
 * Runnable that shows a message for a player fragment, either directly as a short Toast or by
 * posting a MessageRunnable to the fragment's handler.
 */
package com.lorretec;

import android.widget.Toast;

public final class ShowMessageTask implements Runnable {
    public final BasePlayerFragment fragment;
    public final boolean showToast;
    public final String message;

    public ShowMessageTask(BasePlayerFragment fragment, boolean showToast, String message) {
        this.fragment = fragment;
        this.showToast = showToast;
        this.message = message;
    }

    @Override
    public final void run() {
        if (showToast) {
            Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show();
            return;
        }
        // The non-toast path defers display to the fragment's handler, passing the fixed flags
        // false and true.
        fragment.handler.post(new BasePlayerFragment.MessageRunnable(fragment, message, false, true));
    }
}
