/*
 * Caches each child view by id on its first lookup, so convert finds views cheaply on every
 * rebind. adapter, set by BaseQuickAdapter when the holder is made, is read at click time to reach
 * the child listener.
 */
package com.lorretec;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

/**
 * Holder of one list row: finds its views once, and sends clicks on chosen child views to the
 * adapter's child listeners.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public final SparseArray<View> views = new SparseArray<>();
    public final LinkedHashSet<Integer> childLongClickViewIds = new LinkedHashSet<>();
    public BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // A missing id stores null, and SparseArray.get then returns null again, so it is
            // looked up anew on each call.
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        ((TextView) getView(viewId)).setText(value);
        return this;
    }

    /**
     * A click on each of these child views goes to the adapter's OnItemChildClickListener with
     * this row's position.
     */
    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int viewId : viewIds) {
            View view = getView(viewId);
            if (view != null) {
                // setOnClickListener replaces the earlier listener, so binding the same row again
                // does not stack handlers; a view that isn't found is skipped.
                view.setOnClickListener(v -> {
                    if (adapter != null && adapter.onItemChildClickListener != null) {
                        adapter.onItemChildClickListener.onItemChildClick(adapter, v, getBindingAdapterPosition());
                    }
                });
            }
        }
        return this;
    }
}
