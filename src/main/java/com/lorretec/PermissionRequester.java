/*
 * A permission handler that forwards every request, together with itself, to
 * PermissionHelper.requestPermissions, passing the activity, both permission lists, the
 * special-request flag and the callback as given.
 */
package com.lorretec;

import android.app.Activity;

import java.util.List;

public final class PermissionRequester implements PermissionRequestHandler {

    public PermissionRequester() {
    }

    @Override
    public void requestPermissions(Activity activity, List permissions, List deniedPermissions, boolean specialRequest, PermissionCallback callback) {
        PermissionHelper.requestPermissions(this, activity, permissions, deniedPermissions, specialRequest, callback);
    }
}
