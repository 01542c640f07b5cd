/*
 * Handles a dialog click by loading the cached store-house list from the "custom_store_house"
 * setting and dropping every entry whose isServer() is true. It then shows a centred toast,
 * dispatches a StoreHouseResetTask and passes the filtered list to the host dialog's
 * updateSourceList.
 */
package com.lorretec;

import android.content.DialogInterface;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.github.tvbox.osc.bean.MoreSourceBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 源部分
 */
public final class ClearSourcesClickListener implements DialogInterface.OnClickListener {
    public final StoreHouseDialog holder;

    public ClearSourcesClickListener(StoreHouseDialog holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        StoreHouseDialog holder = this.holder;
        KotlinIntrinsics.checkNotNullParameter(holder, "this$0");
        String json = CacheSettings.getString("custom_store_house");
        List list;
        try {
            // A null parse result becomes an empty list. Any parse exception also removes the
            // cached setting, so the next read starts empty.
            list = (List) JsonHelper.fromJsonType(json, JsonHelper.getListType(MoreSourceBean.class));
            if (list == null) {
                list = new ArrayList();
            }
        } catch (Exception e) {
            CacheSettings.remove("custom_store_house");
            list = new ArrayList();
        }
        // Entries are removed through the iterator so the list can shrink while it is walked. The
        // same exhausted iterator is later handed to the reset task.
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            if (((MoreSourceBean) iterator.next()).isServer()) {
                iterator.remove();
            }
        }
        // The toast is centred and shown before the reset task is handed off.
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("仓库和线路列表已经全部删除");
        TaskDispatcher.execute(new StoreHouseResetTask(list, iterator));
        holder.getHost().updateSourceList(list);
    }
}
