/*
 * A two-method listener; one request may call either or both, each with its own list.
 */
package com.lorretec;

import java.util.List;

/**
 * Receives the permissions granted, and whether all were, or those denied, and whether the user
 * asked not to be asked again.
 */
public interface PermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    void onDenied(List<String> permissions, boolean neverAskAgain);
}
