package xyz.doikki.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.blankj.utilcode.util.ActivityUtils;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Maps sensor angles onto screen orientation for the video controller. At most one event is
 * handled per 300 ms. It sits in the controller's package to reach its protected state.
 */
public class OrientationController extends OrientationEventListener {
    public long lastChangeTime;
    /** Last orientation acted on: -1 lying flat, 0, 90 or 270. */
    public int orientation;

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
                int lastOrientation = orientation;
                // -1 means the device is lying flat, so no orientation is requested.
                if (orientation == -1) {
                    orientation = -1;
                } else if (orientation <= 350 && orientation >= 10) {
                    // 81 to 99 degrees requests reverse landscape (8); 261 to 279 requests
                    // landscape (0). Checking orientation stops the same request repeating on every
                    // event.
                    if (orientation > 80 && orientation < 100) {
                        if ((ActivityUtils.getTopActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || lastOrientation != 90)
                                && orientation != 90) {
                            orientation = 90;
                            ActivityUtils.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                            if (controller.mControlWrapper.isFullScreen()) {
                                controller.setPlayerState(VideoView.PLAYER_FULL_SCREEN);
                            } else {
                                controller.mControlWrapper.startFullScreen();
                            }
                        }
                    } else if (orientation > 260 && orientation < 280
                            && (ActivityUtils.getTopActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || lastOrientation != 270)
                            && orientation != 270) {
                        orientation = 270;
                        ActivityUtils.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        if (controller.mControlWrapper.isFullScreen()) {
                            controller.setPlayerState(VideoView.PLAYER_FULL_SCREEN);
                        } else {
                            controller.mControlWrapper.startFullScreen();
                        }
                    }
                } else if ((ActivityUtils.getTopActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || lastOrientation != 0)
                        && orientation != 0) {
                    orientation = 0;
                    Activity activity = ActivityUtils.getTopActivity();
                    // Portrait is only requested when the controls are not locked; events reach this
                    // helper only while orientation is enabled.
                    if (!controller.mIsLocked) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        controller.mControlWrapper.stopFullScreen();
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
