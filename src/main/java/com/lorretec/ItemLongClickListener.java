/*
 * Forwards a long click on a row's child view to the owning adapter's child long-click listener,
 * passing the row's current binding position, and reports whether that listener consumed it.
 */
package com.lorretec;

import android.view.View;

/**
 * Long click on a child view of a row: goes to the adapter's OnItemChildLongClickListener.
 */
public class ItemLongClickListener implements View.OnLongClickListener {
    public final BaseViewHolder holder;

    public ItemLongClickListener(BaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        BaseQuickAdapter adapter = holder.adapter;
        // Returns false, leaving the long click unconsumed, when the holder has no adapter or the
        // adapter has no listener.
        return adapter != null && adapter.onItemChildLongClickListener != null
                && adapter.onItemChildLongClickListener.onItemChildLongClick(adapter, view, holder.getBindingAdapterPosition());
    }
}
