/*
 * RecyclerView adapter for a single-choice list dialog. It keeps its own items list and reports
 * that list's size, while each item's label text comes from a Callback. Binding marks the row at
 * selectedIndex with a leading filled icon, and for MoreSourceBean items also shows a copy button
 * on non-TV devices and a delete button for entries that are not server entries. Each bind
 * attaches new click listeners built from the item and the position it was bound at.
 */
package com.lorretec;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.github.tvbox.osc.bean.MoreSourceBean;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SelectListAdapter<T> extends ListAdapter {

    /**
     * getItemCount and onBindViewHolder read this list rather than the ListAdapter's submitted
     * list.
     */
    public final ArrayList<T> items = new ArrayList<>();
    /**
     * Row drawn with the selection icon; defaults to the first row.
     */
    public int selectedIndex = 0;
    public SelectListAdapter.Callback callback = null;
    /**
     * Picks between the item_dialog_select2 and item_dialog_select row layouts in
     * onCreateViewHolder.
     */
    public boolean useAltLayout;

    public SelectListAdapter(Callback callback, @NonNull DiffUtil.ItemCallback itemCallback, boolean setSelectedOnClick,
                             boolean useAltLayout) {
        super(itemCallback);
        this.useAltLayout = useAltLayout;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseHolder, @SuppressLint("RecyclerView") int position) {
        ItemViewHolder holder = (ItemViewHolder) baseHolder;
        // Throws when position is outside items, so the reported count and this list must stay in
        // step.
        T item = items.get(position);
        String text = callback.getLabel(item);
        TextView tvName = (TextView) holder.itemView.findViewById(R.id.tvName);
        ImageView tvCopy = (ImageView) holder.itemView.findViewById(R.id.tvCopy);
        ImageView tvDel = (ImageView) holder.itemView.findViewById(R.id.tvDel);
        if (item instanceof MoreSourceBean && !DeviceUtils.isTvDevice(tvName.getContext())) {
            tvCopy.setVisibility(View.VISIBLE);
        } else {
            tvCopy.setVisibility(View.GONE);
        }
        if (item instanceof MoreSourceBean && !((MoreSourceBean) item).isServer()) {
            tvDel.setVisibility(View.VISIBLE);
        } else {
            tvDel.setVisibility(View.GONE);
        }
        // SettingItem rows never get the selection icon, even at selectedIndex.
        if (position == selectedIndex && !(item instanceof LabSettingsDialog.SettingItem)) {
            Drawable drawableLeft = ContextCompat.getDrawable(tvName.getContext(), R.drawable.ic_select_fill);
            // The icon is scaled to a 20 by 20 AutoSize millimetre square in pixels,
            // bottom-aligned, and followed by a space before the label.
            drawableLeft.setBounds(0, 0, AutoSizeUtils.mm2px(tvName.getContext(), 20f),
                    AutoSizeUtils.mm2px(tvName.getContext(), 20f));
            SpanUtils utils = SpanUtils.with(tvName);
            utils.appendImage(drawableLeft, SpanUtils.ALIGN_BOTTOM);
            utils.append(" ");
            utils.append(text);
            tvName.setText(utils.create());
        } else {
            tvName.setText(text);
        }
        // Listeners are recreated on each bind, so they carry the item and position from the
        // latest bind.
        tvName.setOnClickListener(new ItemSelectClickListener(this, position, item));

        tvCopy.setOnClickListener(new ItemCopyClickListener(item, tvName));
        tvDel.setOnClickListener(new ApiHistoryDeleteClickListener(this, item, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (useAltLayout) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_select2, parent, false));
        } else {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_select, parent, false));
        }
    }

    /**
     * Supplies each item's display text and receives item actions together with their position.
     */
    public interface Callback<T> {
        String getLabel(T item);

        void onItemAction(T item, int position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
