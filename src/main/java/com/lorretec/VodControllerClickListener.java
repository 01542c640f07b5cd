/*
 * Click handler that forwards every click to the controller's handleClick, passing the
 * controller's clickTarget as it stands at the moment of the click.
 */
package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.player.controller.VodController;

public final class VodControllerClickListener implements View.OnClickListener {
    public final VodController controller;

    public VodControllerClickListener(VodController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        controller.handleClick(controller.clickTarget);
    }
}
