/*
 * DiffUtil item callback for String lists that uses equals for both identity and contents, so an
 * edited string counts as one removal plus one insertion.
 */
package com.lorretec;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

public class StringDiffCallback extends DiffUtil.ItemCallback {
    public StringDiffCallback(SettingsFragment fragment) {}

    @Override
    public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        return ((String) oldItem).equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        return ((String) oldItem).equals(newItem);
    }
}
