/*
 * A click listener that flips the controller's player scale between 1 and 0 and records the new
 * value under "pr" in the player config. It then refreshes the config view, notifies the listener
 * and calls replay.
 */
package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.player.controller.VodController;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerToggleListener implements View.OnClickListener {
    public final VodController controller;

    @Override
    public final void onClick(View view) {
        VodController controller = this.controller;
        int mPlayerScale = controller.mPlayerScale;
        // Only 1 becomes 0; any other value, including 0, becomes 1.
        if (mPlayerScale == 1) {
            controller.mPlayerScale = 0;
        } else {
            controller.mPlayerScale = 1;
        }
        JSONObject mPlayerConfig = controller.mPlayerConfig;
        // Without a config object the new scale still applies to the controller but is not written
        // anywhere.
        if (mPlayerConfig != null) {
            try {
                mPlayerConfig.put("pr", controller.mPlayerScale);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        controller.updatePlayerConfigView();
        controller.listener.updatePlayerConfig();
        controller.listener.replay(false);
    }

    public PlayerToggleListener(VodController controller) {
        this.controller = controller;
    }
}
