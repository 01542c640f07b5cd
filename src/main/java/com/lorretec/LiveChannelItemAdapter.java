/*
 * Binds a live channel row: number, name, and a filled or hollow star from isCollected. The star
 * is registered as a child click target, so the adapter's child-click listener receives star
 * clicks. The row at selectedIndex gets the accent colour. setChannels swaps in a new list and
 * clears the highlight.
 */
package com.lorretec;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.tvbox.osc.bean.LiveChannelItem;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import java.util.ArrayList;
import java.util.List;

/** Live TV: the channels of the open group; the playing one is highlighted, a favourite is starred. */
public class LiveChannelItemAdapter extends BaseQuickAdapter<LiveChannelItem, BaseViewHolder> {
    /**
     * -1 means no channel is highlighted; it is compared with each row's binding position.
     */
    public int selectedIndex = -1;

    public LiveChannelItemAdapter() {
        super(R.layout.item_live_channel, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder helper, LiveChannelItem item) {
        helper.setText(R.id.tvChannelNum, String.valueOf(item.getChannelNum()));
        helper.setText(R.id.tvChannelName, item.getChannelName());
        helper.setText(R.id.tvCollect, item.isCollected ? "★" : "☆");
        helper.addOnClickListener(R.id.tvCollect);
        ((TextView) helper.getView(R.id.tvChannelName)).setTextColor(helper.getBindingAdapterPosition() == selectedIndex
                ? ContextCompat.getColor(mContext, R.color.color_1890FF) : 0xFFFFFFFF);
    }

    public void setSelectedIndex(int index) {
        int previous = selectedIndex;
        selectedIndex = index;
        // Negative indices are skipped; moving from 2 to 5 redraws rows 2 and 5 only.
        if (previous >= 0) {
            notifyItemChanged(previous);
        }
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    /** Shows the channels of a group, none highlighted. */
    public void setChannels(List<LiveChannelItem> channels) {
        // Cleared before setNewData so the rebound rows of the new list show no stale highlight;
        // the list is copied, so later changes to the caller's list do not reach the adapter.
        selectedIndex = -1;
        setNewData(new ArrayList<>(channels));
    }
}
