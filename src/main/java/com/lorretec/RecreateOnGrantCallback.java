/*
 * A permission callback owned by a StoreHouseDialog. A grant recreates the dialog's activity, and
 * a denial is handed, with this callback, to the shared PermissionCallbacks.onDenied.
 */
package com.lorretec;

import java.util.List;

/** Storage permission asked at start: a grant recreates the activity, a denial does nothing. */
public final class RecreateOnGrantCallback implements PermissionCallback {
    public final StoreHouseDialog holder;

    public RecreateOnGrantCallback(StoreHouseDialog storeHouseDialog) {
        this.holder = storeHouseDialog;
    }

    @Override
    public void onDenied(List permissions, boolean neverAskAgain) {
        PermissionCallbacks.onDenied(this, permissions, neverAskAgain);
    }

    /**
     * A grant recreates the owner's activity; the list and flag are not read.
     */
    @Override
    public final void onGranted(List permissions, boolean allGranted) {
        StoreHouseDialog owner = this.holder;
        KotlinIntrinsics.checkNotNullParameter(owner, "this$0");
        owner.activity.recreate();
    }
}
