/*
 * Click handler for a VodController that closes its more popup and then refreshes the controller's
 * layout.
 */
package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.player.controller.VodController;

public final class ControlsToggleClickListener implements View.OnClickListener {
    public final VodController controller;

    public ControlsToggleClickListener(VodController controller) {
        this.controller = controller;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VodController vodController = this.controller;
        // The popup is dismissed before updateLayout, so the layout pass runs with the popup
        // already closed.
        vodController.morePopup.dismiss();
        vodController.updateLayout();
    }
}
