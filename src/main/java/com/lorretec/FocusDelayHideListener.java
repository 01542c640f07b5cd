package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.ui.view.ChoosePlayPopUp;

public final class FocusDelayHideListener implements View.OnFocusChangeListener {
    public final ChoosePlayPopUp popup;

    public FocusDelayHideListener(ChoosePlayPopUp choosePlayPopUp) {
        this.popup = choosePlayPopUp;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        ChoosePlayPopUp choosePlayPopUp = this.popup;
        int i = ChoosePlayPopUp.INIT_FLAG;
        KotlinIntrinsics.checkNotNullParameter(choosePlayPopUp, "this$0");
        // Any focus change, gained or lost, clears every pending message on the hide handler and
        // restarts the 4000 ms countdown to hide the popup.
        choosePlayPopUp.getHideHandler().removeCallbacksAndMessages(null);
        choosePlayPopUp.getHideHandler().postDelayed(choosePlayPopUp.hideRunnable, 4000L);
    }
}
