/*
 * Lets DiffUtil compare TrackOption entries by their index field alone. Both checks compare only
 * index, so entries with equal indexes count as unchanged even if other fields differ. Any other
 * item type fails the cast.
 */
package com.lorretec;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.github.tvbox.osc.ui.activity.PlayActivity;

public class PlayItemDiffCallback extends DiffUtil.ItemCallback {

    public PlayItemDiffCallback(PlayActivity activity) {
    }

    @Override
    public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        TrackOption oldOption = (TrackOption) oldItem;
        TrackOption newOption = (TrackOption) newItem;
        return oldOption.index == newOption.index;
    }

    @Override
    public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        TrackOption oldOption = (TrackOption) oldItem;
        TrackOption newOption = (TrackOption) newItem;
        return oldOption.index == newOption.index;
    }
}
