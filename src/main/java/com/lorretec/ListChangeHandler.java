package com.lorretec;

import java.util.List;

public final /* synthetic */ class ListChangeHandler implements ListChangeCallback {
    public final /* synthetic */ StoreHouseDialog holder;

    public /* synthetic */ ListChangeHandler(StoreHouseDialog focusableHolder) {
        this.holder = focusableHolder;
    }

    @Override // com.lorretec.ListChangeCallback
    public void onItemsRemoved(List list, boolean z) {
        ListChangeCallbacks.onItemsChanged(this, list, z);
    }

    /**
     * A grant relaunches the owner's activity; the list and flag are not read.
     */
    @Override // com.lorretec.ListChangeCallback
    public final void onItemsAdded(List list, boolean z) {
        StoreHouseDialog owner = this.holder;
        KotlinIntrinsics.checkNotNullParameter(owner, "this$0");
        owner.activity.recreate();
    }
}
