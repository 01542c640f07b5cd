/*
 * One method taking the activity, the permissions to ask, those already denied, a special-request
 * flag and the callback.
 */
package com.lorretec;

import android.app.Activity;
import java.util.List;

/**
 * Requests runtime permissions for an activity and reports the answer to the callback.
 */
public interface PermissionRequestHandler {
    void requestPermissions(Activity activity, List permissions, List deniedPermissions, boolean specialRequest, PermissionCallback callback);
}
