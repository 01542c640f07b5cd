/*
 * Deletes one saved source when its delete button is clicked; items that aren't MoreSourceBean are
 * ignored. The cached api_history_list is read, every entry with the clicked item's source URL and
 * name is removed from it, the adapter drops the item and is notified, the trimmed list is written
 * back, and a centred toast confirms.
 */
package com.lorretec;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.github.tvbox.osc.bean.MoreSourceBean;

import java.util.ArrayList;
import java.util.Iterator;

public final class ApiHistoryDeleteClickListener implements View.OnClickListener {
    public final SelectListAdapter adapter;
    public final Object item;
    public final int position;

    public ApiHistoryDeleteClickListener(SelectListAdapter adapter, Object item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (this.item instanceof MoreSourceBean) {
            ArrayList list = CacheSettings.getList("api_history_list", MoreSourceBean.class);
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                MoreSourceBean bean = (MoreSourceBean) iterator.next();
                String sourceUrl = bean.getSourceUrl();
                MoreSourceBean removed = (MoreSourceBean) this.item;
                // Entries are matched by source URL and name rather than by reference, so every
                // duplicate of the item is removed, not just one.
                if (sourceUrl.equals(removed.getSourceUrl()) && bean.getSourceName().equals(removed.getSourceName())) {
                    iterator.remove();
                }
            }
            // The adapter's list is changed before the notifications, so the adapter counts one
            // fewer item when they arrive.
            this.adapter.items.remove(this.item);
            this.adapter.notifyItemRemoved(this.position);
            this.adapter.notifyItemChanged(this.position);
            // Written back after the loop, so the cache holds the list without any of the matched
            // entries.
            CacheSettings.put("api_history_list", list);
            ToastUtils toastUtils = new ToastUtils();
            toastUtils.setGravity(android.view.Gravity.CENTER, 0, 0);
            toastUtils.show("删除成功");
        }
    }
}
