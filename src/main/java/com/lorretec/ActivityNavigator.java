/*
 * Starts the home and fast-search screens, using the application context when the caller passes no
 * context. Home launches can first release the source configuration through SourceConfig.release.
 * Any Exception raised while starting home, including one from that release, is swallowed, so the
 * caller sees no error and simply gets no screen. Fast search goes through ActivityUtils and lets
 * its exceptions reach the caller.
 */
package com.lorretec;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.ui.activity.FastSearchActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;

public final class ActivityNavigator {
    /**
     * The JAR_INIT_OK extra carries jarInitOk to HomeActivity. Release runs before the intent is
     * built, so if it throws, nothing is launched.
     */
    public static final void startHome(Context context, boolean jarInitOk, boolean shouldRelease) {
        try {
            if (shouldRelease) {
                SourceConfig.release();
            }
            Intent intent = new Intent(context, HomeActivity.class);
            Context resolved = context;
            // An application context is not an activity, so the intent is rebuilt against it and
            // needs FLAG_ACTIVITY_NEW_TASK to start; with a caller context only CLEAR_TOP is set.
            if (context == null) {
                resolved = App.Companion.getAppContext();
                intent = new Intent(resolved, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            Bundle extras = new Bundle();
            extras.putBoolean("JAR_INIT_OK", jarInitOk);
            intent.putExtras(extras);
            resolved.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Unlike startHome, this always releases the source config first and clears the whole task, so
     * HomeActivity starts in a fresh task. Its extras bundle is empty, so no JAR_INIT_OK is sent.
     */
    public static final void restartHome(Context context) {
        try {
            SourceConfig.release();
            Context resolved = context;
            if (context == null) {
                resolved = App.Companion.getAppContext();
            }
            Intent intent = new Intent(resolved, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Bundle extras = new Bundle();
            intent.putExtras(extras);
            resolved.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static final void startFastSearch(Context context, String title) {
        Intent intent = new Intent(context, FastSearchActivity.class);
        intent.putExtra("title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Unlike the other methods, nothing here is caught. The intent is started through
        // blankj ActivityUtils, not through the context.
        ActivityUtils.startActivity(intent);
    }
}
