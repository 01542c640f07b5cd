/*
 * Callback contract for the app moving to the foreground or background; each callback receives the
 * related Activity.
 */
package com.lorretec;

import android.app.Activity;

import com.blankj.utilcode.util.Utils;

public interface AppStatusListener extends Utils.OnAppStatusChangedListener {
    void onForeground(Activity activity);

    void onBackground(Activity activity);
}
