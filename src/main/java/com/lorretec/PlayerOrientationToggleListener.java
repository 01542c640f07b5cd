package com.lorretec;

import android.view.View;
import android.widget.TextView;

import com.github.tvbox.osc.ui.view.PlayerMoreFucPop;

public final class PlayerOrientationToggleListener implements View.OnClickListener {
    public final PlayerMoreFucPop popup;

    public PlayerOrientationToggleListener(PlayerMoreFucPop playerMoreFucPop) {
        this.popup = playerMoreFucPop;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        PlayerMoreFucPop playerMoreFucPop = this.popup;
        int i = PlayerMoreFucPop.CLASS_INIT;
        KotlinIntrinsics.checkNotNullParameter(playerMoreFucPop, "this$0");
        int requestedOrientation = playerMoreFucPop.activity.getRequestedOrientation();
        // Landscape variants switch to portrait, portrait variants switch to landscape
        if (requestedOrientation == 0) {
            TextView textView = playerMoreFucPop.orientationText;
            // The label may be unbound, so it is null-checked; the orientation still changes
            // either way.
            if (textView != null) {
                // The label names the orientation the next click will choose, not the current one.
                textView.setText("选横屏");
            }
            playerMoreFucPop.activity.setRequestedOrientation(7);
            return;
        }
        if (requestedOrientation == 1) {
            TextView textView2 = playerMoreFucPop.orientationText;
            if (textView2 != null) {
                textView2.setText("选竖屏");
            }
            playerMoreFucPop.activity.setRequestedOrientation(6);
            return;
        }
        // Any other value, such as unspecified, changes neither the orientation nor the label.
        if (requestedOrientation != 6 && requestedOrientation != 8) {
            if (requestedOrientation != 7 && requestedOrientation != 9) {
                return;
            }
            TextView textView3 = playerMoreFucPop.orientationText;
            if (textView3 != null) {
                textView3.setText("选竖屏");
            }
            playerMoreFucPop.activity.setRequestedOrientation(6);
            return;
        }
        TextView textView4 = playerMoreFucPop.orientationText;
        if (textView4 != null) {
            textView4.setText("选横屏");
        }
        playerMoreFucPop.activity.setRequestedOrientation(7);
    }
}
