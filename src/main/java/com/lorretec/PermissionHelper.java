/*
 * Lives for a single request: requestPermissions adds it without a view, onCreate asks the system
 * for its copied list with request code 1, and onRequestPermissionsResult splits the answer,
 * removes the fragment and tells the callback. It is the framework android.app Fragment, so the
 * activity's plain fragment manager holds it.
 */
package com.lorretec;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the system for runtime permissions from a fragment without a view, then tells the callback
 * which were granted (onGranted, true when all were) and which were denied (onDenied,
 * true when the user asked not to be asked again).
 */
public final class PermissionHelper extends Fragment {
    public ArrayList<String> permissions;
    public PermissionCallback callback;

    public static void requestPermissions(PermissionRequestHandler handler, Activity activity, List permissions, List deniedPermissions, boolean specialRequest, PermissionCallback callback) {
        PermissionHelper fragment = new PermissionHelper();
        // A copy, so later changes to the caller's list do not reach the request.
        fragment.permissions = new ArrayList<String>(permissions);
        fragment.callback = callback;
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state.
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(permissions.toArray(new String[0]), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // results[i] answers names[i]; each name lands in exactly one of the two lists.
        for (int i = 0; i < names.length; i++) {
            (results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(names[i]);
        }
        // The fragment removes itself before calling back.
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            // The flag reads only the first denied permission:
            // shouldShowRequestPermissionRationale returns false for it once the user chose not to
            // be asked again.
            callback.onDenied(denied, !shouldShowRequestPermissionRationale(denied.get(0)));
        }
    }
}
