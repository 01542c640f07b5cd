/*
 * A static helper whose default onDenied has an empty body and takes the callback as its first
 * argument.
 */
package com.lorretec;

import java.util.List;

/**
 * The default answers of a PermissionCallback: a denial that the callback does not handle itself
 * does nothing.
 */
public final class PermissionCallbacks {
    public static void onDenied(PermissionCallback callback, List permissions, boolean neverAskAgain) {
    }
}
