/*
 * Reacts to XWalk initialization for the play screen. On completion it tells the activity's
 * handler that the view is ready. On failure it shows a toast, switches the activity to the system
 * WebView and reloads the player with the URL the handler captured. Start and cancel events are
 * ignored, and every event is ignored when no callback was given.
 */
package com.lorretec;

import android.widget.Toast;

import com.github.tvbox.osc.ui.activity.PlayActivity;

import org.xwalk.core.XWalkInitializer;

public class XWalkInitCallback implements XWalkInitializer.XWalkInitListener {
    public final PlayActivityCallbacks.ActivityCallback activityCallback;
    
    public XWalkInitCallback(PlayActivityCallbacks.ActivityCallback activityCallback) {
        this.activityCallback = activityCallback;
    }
    
    @Override
    public void onXWalkInitStarted() {
        // 不需要处理
    }

    @Override
    public void onXWalkInitCompleted() {
        // The callback is cast to PlayActivity.XWalkInitHandler, so any other ActivityCallback
        // implementation throws ClassCastException.
        if (activityCallback != null) {
            ((PlayActivity.XWalkInitHandler) activityCallback).onXWalkReady();
        }
    }

    @Override
    public void onXWalkInitCancelled() {
        // 不需要处理
    }

    @Override
    public void onXWalkInitFailed() {
        if (activityCallback != null) {
            PlayActivity.XWalkInitHandler handler = (PlayActivity.XWalkInitHandler) activityCallback;
            
            Toast.makeText(handler.playActivity.context, "XWalkView不兼容，已替换为系统自带WebView", Toast.LENGTH_SHORT).show();
            handler.playActivity.switchToSystemWebView(true);
            
            // Loading again after the switch starts playback on the system WebView.
            handler.playActivity.loadPlayer(handler.capturedUrl);
        }
    }
}
