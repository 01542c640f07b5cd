/*
 * Lists the live channel groups by name, colouring the row at selectedIndex with the accent colour
 * and every other row white. setSelectedIndex moves the highlight by redrawing only the old and
 * the new row.
 */
package com.lorretec;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.tvbox.osc.bean.LiveChannelGroup;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import java.util.ArrayList;

/** Live TV: the channel groups; the open group is highlighted. */
public class LiveChannelGroupAdapter extends BaseQuickAdapter<LiveChannelGroup, BaseViewHolder> {
    /**
     * -1 means no row is highlighted; convert compares it with the row's binding position.
     */
    public int selectedIndex = -1;

    public LiveChannelGroupAdapter() {
        super(R.layout.item_live_channel_group, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder helper, LiveChannelGroup item) {
        TextView name = (TextView) helper.getView(R.id.tvChannelGroupName);
        name.setText(item.getGroupName());
        name.setTextColor(helper.getBindingAdapterPosition() == selectedIndex ? ContextCompat.getColor(mContext, R.color.color_1890FF) : 0xFFFFFFFF);
    }

    public void setSelectedIndex(int index) {
        int previous = selectedIndex;
        selectedIndex = index;
        // Negative indices are skipped, so going from -1 to 3 redraws only row 3, and going to -1
        // only clears the old row.
        if (previous >= 0) {
            notifyItemChanged(previous);
        }
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }
}
