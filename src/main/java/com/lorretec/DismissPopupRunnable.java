/*
 * Runnable that closes the given player options popup when run, so the dismissal can be posted and
 * done later.
 */
package com.lorretec;

import com.github.tvbox.osc.ui.view.PlayerMoreFucPop;

import razerdp.basepopup.BasePopupWindow;

public final class DismissPopupRunnable implements Runnable {
    public final PlayerMoreFucPop popup;

    public DismissPopupRunnable(PlayerMoreFucPop playerMoreFucPop) {
        this.popup = playerMoreFucPop;
    }

    @Override
    public final void run() {
        BasePopupWindow window = this.popup;
        KotlinIntrinsics.checkNotNullParameter(window, "");
        window.dismiss();
    }
}
