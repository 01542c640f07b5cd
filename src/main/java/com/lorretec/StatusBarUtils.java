/*
 * Offers static view helpers: a lazily cached status-bar height read from the system
 * "status_bar_height" dimension, and methods that add or remove a global-layout listener, logging
 * any exception through PopupLog instead of throwing it.
 */
package com.lorretec;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.HashMap;
import java.util.Map;

import razerdp.util.log.PopupLog;

public class StatusBarUtils {
    public static int statusBarHeight;

    /**
     * The map serves as a set of view names; only keys matter, and every value is null.
     */
    public static final Map<String, Void> navBarViewNames = new HashMap<>();
    static {
        navBarViewNames.put("navigationbarbackground", null);
        navBarViewNames.put("immersion_navigation_bar_view", null);
    }

    // 获取状态栏高度
    public static int getStatusBarHeight() {
        // Zero marks both "not computed yet" and "resource missing", so when the resource is
        // absent the lookup repeats on every call.
        if (statusBarHeight == 0) {
            Resources resources = Resources.getSystem();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId);
            } else {
                statusBarHeight = 0;
            }
        }
        return statusBarHeight;
    }

    public static void reattachLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        try {
            // Removing before adding means repeated calls with the same listener leave it
            // registered once, not stacked.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        } catch (Exception e) {
            PopupLog.e(e);
        }
    }

    public static void detachLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        try {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        } catch (Exception e) {
            // 可以记录日志
            PopupLog.e(e);
        }
    }
}
