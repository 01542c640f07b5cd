/*
 * Click handler in the player popup that flips the activity's requested orientation and updates
 * the popup's label to match. Landscape, sensor landscape and reverse landscape switch to sensor
 * portrait. Portrait, sensor portrait and reverse portrait switch to sensor landscape. Any other
 * requested orientation, such as unspecified, leaves both the activity and the label unchanged.
 */
package com.lorretec;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import com.github.tvbox.osc.ui.view.PlayerMoreFucPop;

public final class PlayerOrientationToggleListener implements View.OnClickListener {
    public final PlayerMoreFucPop popup;

    public PlayerOrientationToggleListener(PlayerMoreFucPop popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayerMoreFucPop playerMoreFucPop = this.popup;
        KotlinIntrinsics.checkNotNullParameter(playerMoreFucPop, "this$0");
        int requestedOrientation = playerMoreFucPop.activity.getRequestedOrientation();
        // Landscape variants switch to portrait, portrait variants switch to landscape
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // The label is optional: a null orientationText skips only the text update, and the
            // orientation still changes.
            TextView label = playerMoreFucPop.orientationText;
            if (label != null) {
                label.setText("选横屏");
            }
            playerMoreFucPop.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            return;
        }
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            TextView label = playerMoreFucPop.orientationText;
            if (label != null) {
                label.setText("选竖屏");
            }
            playerMoreFucPop.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            return;
        }
        // Only sensor and reverse variants reach this point. Portrait ones flip to landscape
        // inside this block, and landscape ones skip it and flip to portrait in the code after it.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                return;
            }
            TextView label = playerMoreFucPop.orientationText;
            if (label != null) {
                label.setText("选竖屏");
            }
            playerMoreFucPop.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            return;
        }
        TextView label = playerMoreFucPop.orientationText;
        if (label != null) {
            label.setText("选横屏");
        }
        playerMoreFucPop.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }
}
