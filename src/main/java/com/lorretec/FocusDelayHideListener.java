/*
 * On every focus change, gained or lost, restarts the popup's auto-hide timer: all pending work on
 * its hide handler is cleared, then the hide runnable is posted to run 4000 ms later.
 */
package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.ui.view.ChoosePlayPopUp;

public final class FocusDelayHideListener implements View.OnFocusChangeListener {
    public final ChoosePlayPopUp popup;

    public FocusDelayHideListener(ChoosePlayPopUp popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        ChoosePlayPopUp popup = this.popup;
        KotlinIntrinsics.checkNotNullParameter(popup, "this$0");
        popup.getHideHandler().removeCallbacksAndMessages(null);
        popup.getHideHandler().postDelayed(popup.hideRunnable, 4000L);
    }
}
