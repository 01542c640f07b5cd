/*
 * Runnable that calls update on the captured ChoosePlayPopUp, after a not-null check that throws
 * if the popup is null.
 */
package com.lorretec;

import com.github.tvbox.osc.ui.view.ChoosePlayPopUp;

public final class PlayPopupUpdater implements Runnable {
    public final ChoosePlayPopUp popup;

    public PlayPopupUpdater(ChoosePlayPopUp popup) {
        this.popup = popup;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChoosePlayPopUp choosePlayPopUp = this.popup;
        KotlinIntrinsics.checkNotNullParameter(choosePlayPopUp, "this$0");
        choosePlayPopUp.update();
    }
}
