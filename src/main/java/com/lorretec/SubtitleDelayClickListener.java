/*
 * Handles the button that lowers the subtitle delay by half a second: it updates the shown value,
 * saves it in milliseconds and shifts the live delay controller by -500 ms.
 */
package com.lorretec;

import android.view.View;

public class SubtitleDelayClickListener implements View.OnClickListener {

    public final BottomDialog panel;
    public SubtitleDelayClickListener(BottomDialog panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackClick(view);
        // For example, a shown 1.0 becomes 0.5 and is saved as 500.
        double delayTime = Float.parseFloat(panel.delayText.getText().toString()) - 0.5;
        String timeString = (delayTime == 0) ? "0" : Double.toString(delayTime);
        panel.delayText.setText(timeString);
        CacheSettings.putInt("subtitle_time_delay", (int) (delayTime * 1000));
        panel.delayController.adjustDelay((int) (-0.5 * 1000));
    }
}
