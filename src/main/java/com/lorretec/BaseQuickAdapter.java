/*
 * Binds a list of items to rows of one layout: onCreateViewHolder inflates a row and wires its
 * click, onBindViewHolder hands the row and its item to convert, and the data methods change the
 * list and tell RecyclerView what changed. loadState and requestLoadMoreListener carry paging:
 * reload asks for the next batch, and the page sets the status when the batch arrives.
 */
package com.lorretec;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base of the app's list adapters: one row layout, a data list, convert to fill a row, and
 * listeners for a row click and for clicks on a row's child views.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public final int layoutResId;
    public List<T> data;
    public Context mContext;
    public OnItemClickListener onItemClickListener;
    public OnItemChildClickListener onItemChildClickListener;
    public OnItemChildLongClickListener onItemChildLongClickListener;
    /**
     * Load-more footer state: 1 idle, 2 loading, 3 failed (a click on the footer retries), 4 ended.
     */
    public final LoadState loadState = new LoadState();
    public RequestLoadMoreListener requestLoadMoreListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, so data is never null and getItemCount never throws.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public abstract void convert(VH holder, T item);

    @SuppressWarnings("unchecked")
    public VH createBaseViewHolder(View view) {
        return (VH) new BaseViewHolder(view);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        VH holder = createBaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
        holder.adapter = this;
        // Like a list without a row listener, the row keeps its click free for the list itself.
        if (onItemClickListener != null) {
            // Attached only to rows made while a listener is set, so the listener must be set
            // before rows are created. The position is read at click time and is -1 for a row
            // being removed, which getItem turns into null.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(this, v, holder.getBindingAdapterPosition()));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        // Out-of-range positions, including -1, give null instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setNewData(List<T> list) {
        // Keeps the given list itself; notifyDataSetChanged redraws every row, since nothing is
        // known of what changed.
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> list) {
        data.addAll(list);
        // The inserted range starts at the old size: with 10 rows and 5 added, size is 15 and rows
        // 10 to 14 are announced.
        notifyItemRangeInserted(data.size() - list.size(), list.size());
    }

    public void remove(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Retries a failed load: back to loading, and the listener is asked for the page again.
     */
    public void reload() {
        // Status goes to 2 before the listener runs, so a scroll check that waits for status 1
        // cannot ask again while this page loads.
        loadState.status = 2;
        if (requestLoadMoreListener != null) {
            requestLoadMoreListener.onLoadMoreRequested();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        this.onItemChildLongClickListener = listener;
    }

    public static final class LoadState {
        public int status = 1;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        boolean onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
