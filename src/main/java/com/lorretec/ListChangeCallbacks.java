package com.lorretec;

import java.util.List;

/**
 * The default answers of a ListChangeCallback: a denial that the callback does not handle itself
 * does nothing.
 */
public final class ListChangeCallbacks {
    public static void onItemsChanged(ListChangeCallback callback, List deniedItems, boolean neverAskAgain) {
    }
}
