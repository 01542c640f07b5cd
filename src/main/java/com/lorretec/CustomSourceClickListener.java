/*
 * Deletes one user-added store-house source when the dialog button is clicked. It reads the bean
 * at the captured index and drops every matching entry from the JSON list cached under
 * "custom_store_house". It then removes the row from the adapter and writes the pruned list back.
 */
package com.lorretec;

import android.content.DialogInterface;

import com.github.tvbox.osc.bean.MoreSourceBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CustomSourceClickListener implements DialogInterface.OnClickListener {
    public final StoreHouseDialog owner;
    public final int index;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        StoreHouseDialog storeHouseDialog = this.owner;
        int index = this.index;
        KotlinIntrinsics.checkNotNullParameter(storeHouseDialog, "this$0");
        // Read before removeItem below, because removing first would shift index onto the next
        // row.
        MoreSourceBean moreSourceBean = storeHouseDialog.getAdapter().items.get(index);
        String json = CacheSettings.getString("custom_store_house");
        List list;
        try {
            list = (List) JsonHelper.fromJsonType(json, JsonHelper.getListType(MoreSourceBean.class));
            if (list == null) {
                list = new ArrayList();
            }
        } catch (Exception unused) {
            // Corrupt cached JSON is dropped and replaced by an empty list, which the put below
            // then saves.
            CacheSettings.remove("custom_store_house");
            list = new ArrayList();
        }
        CollectionsKt.removeAll(list, new SourceBeanUrlMatcher(moreSourceBean));
        storeHouseDialog.getAdapter().removeItem(index);
        CacheSettings.put("custom_store_house", list);
    }

    public CustomSourceClickListener(StoreHouseDialog storeHouseDialog, int index) {
        this.owner = storeHouseDialog;
        this.index = index;
    }
}
