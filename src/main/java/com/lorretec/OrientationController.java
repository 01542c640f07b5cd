package com.lorretec;

import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;

import xyz.doikki.videoplayer.controller.BaseVideoController;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Maps sensor angles onto screen orientation for the video controller. At most one event is
 * handled per 300 ms.
 */
public class OrientationController extends OrientationEventListener {
    public long lastChangeTime;

    public interface OnOrientationChangeListener {
    }

    public OnOrientationChangeListener listener;

    public OrientationController(Context context) {
        super(context);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        long currentTime = System.currentTimeMillis();
        // Ignore events that arrive within 300 ms of the last handled one
        if (currentTime - lastChangeTime < 300) return;
        if(listener != null){
            // The listener must be a BaseVideoController, or this cast throws.
            BaseVideoController controller = (BaseVideoController) listener;
            if (ActivityUtils.getTopActivity() != null && !ActivityUtils.getTopActivity().isFinishing()) {
                int lastOrientation = controller.OooOOOo;
                // -1 means the device is lying flat, so no orientation is requested.
                if (orientation == -1) {
                    controller.OooOOOo = -1;
                } else if (orientation <= 350 && orientation >= 10) {
                    // 81 to 99 degrees requests reverse landscape (8); 261 to 279 requests
                    // landscape (0). Checking OooOOOo stops the same request repeating on every
                    // event.
                    if (orientation > 80 && orientation < 100) {
                        if ((ActivityUtils.getTopActivity().getRequestedOrientation() != 1 || lastOrientation != 90)
                                && controller.OooOOOo != 90) {
                            controller.OooOOOo = 90;
                            ActivityUtils.getTopActivity().setRequestedOrientation(8);
                            if (controller.OooO0O0_2.OooO0o0()) {
                                controller.OooO00o(11);
                            } else {
                                controller.OooO0O0_2.OooO0O0.OooO();
                            }
                        }
                    } else if (orientation > 260 && orientation < 280
                            && (ActivityUtils.getTopActivity().getRequestedOrientation() != 1 || lastOrientation != 270)
                            && controller.OooOOOo != 270) {
                        controller.OooOOOo = 270;
                        ActivityUtils.getTopActivity().setRequestedOrientation(0);
                        if (controller.OooO0O0_2.OooO0o0()) {
                            controller.OooO00o(11);
                        } else {
                            controller.OooO0O0_2.OooO0O0.OooO();
                        }
                    }
                } else if ((ActivityUtils.getTopActivity().getRequestedOrientation() != 0 || lastOrientation != 0)
                        && controller.OooOOOo != 0) {
                    controller.OooOOOo = 0;
                    Activity activity = ActivityUtils.getTopActivity();
                    // Portrait is only requested when OooO0o0 is false and OooO0oO is true.
                    if (!controller.OooO0o0 && controller.OooO0oO) {
                        activity.setRequestedOrientation(1);
                        controller.OooO0O0_2.OooO0O0.OooO0O0();
                    }
                }
            }
        }
        // Set for every event past the throttle, even one dropped for lack of a listener or
        // activity.
        lastChangeTime = currentTime;
    }

    public void setOnOrientationChangeListener(OnOrientationChangeListener listener) {
        this.listener = listener;
    }

}
