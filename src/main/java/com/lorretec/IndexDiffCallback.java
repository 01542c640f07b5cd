/*
 * Lets DiffUtil match TrackOption rows by index alone. Two items with an equal index count as the
 * same and as unchanged, so a change in any other field causes no rebind.
 */
package com.lorretec;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

public class IndexDiffCallback extends DiffUtil.ItemCallback<TrackOption> {

    public IndexDiffCallback(SelectDialog dialog) {
    }

    @Override
    public boolean areItemsTheSame(@NonNull TrackOption oldItem, @NonNull TrackOption newItem) {
        return oldItem.index == newItem.index;
    }

    @Override
    public boolean areContentsTheSame(@NonNull TrackOption oldItem, @NonNull TrackOption newItem) {
        return oldItem.index == newItem.index;
    }
}
