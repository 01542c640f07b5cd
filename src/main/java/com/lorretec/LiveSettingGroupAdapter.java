/*
 * Binds each live settings group row's name and colours the open group with the accent colour,
 * every other group white.
 */
package com.lorretec;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.tvbox.osc.bean.LiveSettingItem;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import java.util.ArrayList;

/**
 * Live settings menu: its groups. The open group (selectedIndex) is highlighted once the focus has
 * left the group list (defaultIndex -1).
 */
public class LiveSettingGroupAdapter extends BaseQuickAdapter<LiveSettingItem, BaseViewHolder> {
    public int selectedIndex = -1;
    public int defaultIndex = -1;

    public LiveSettingGroupAdapter() {
        super(R.layout.item_live_setting, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder helper, LiveSettingItem item) {
        TextView name = (TextView) helper.getView(R.id.tvSettingItemName);
        name.setText(item.getItemName());
        // The item's own index is compared, not the row position; selectedIndex 2 with
        // defaultIndex 0 leaves every row white until defaultIndex returns to -1.
        name.setTextColor(item.getItemIndex() == selectedIndex && defaultIndex == -1 ? ContextCompat.getColor(mContext, R.color.color_1890FF) : 0xFFFFFFFF);
    }
}
