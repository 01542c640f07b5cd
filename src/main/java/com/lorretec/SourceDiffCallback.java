/*
 * DiffUtil callback for a list of sites: two rows are the same item when their keys match, and
 * unchanged when the name matches and the dialog's checkedSources agrees on whether each key is
 * ticked.
 */
package com.lorretec;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.github.tvbox.osc.bean.SourceBean;

/** The search-site dialog's rows: the same site by key, shown the same while its name and its check are. */
public class SourceDiffCallback extends DiffUtil.ItemCallback<SourceBean> {
    /**
     * The dialog whose checkedSources is consulted on every content comparison.
     */
    public final SearchSourceDialog dialog;

    public SourceDiffCallback(SearchSourceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean areItemsTheSame(@NonNull SourceBean oldItem, @NonNull SourceBean newItem) {
        return oldItem.getKey().equals(newItem.getKey());
    }

    @Override
    public boolean areContentsTheSame(@NonNull SourceBean oldItem, @NonNull SourceBean newItem) {
        // Both lookups read the dialog's current map, so for two items that share a key they
        // always give the same answer.
        return oldItem.getName().equals(newItem.getName())
                && dialog.checkedSources.containsKey(oldItem.getKey()) == dialog.checkedSources.containsKey(newItem.getKey());
    }
}
