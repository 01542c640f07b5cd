/*
 * List adapter for live-setting rows that keeps selection in each item's own selected flag and
 * item index, not in adapter state. selectItem flips those flags and redraws the touched rows, and
 * convert colours each row from its flag.
 */
package com.lorretec;

import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.github.tvbox.osc.bean.LiveSettingItem;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

public class LiveSettingAdapter extends BaseQuickAdapter<LiveSettingItem, BaseViewHolder> {

    /**
     * Compared in convert against each item's own index; selectItem never changes it.
     */
    public int selectedIndex=-1;

    public LiveSettingAdapter() {
        super(R.layout.item_live_setting, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder helper, LiveSettingItem item) {
        TextView tvSettingItemName = (TextView) helper.getView(R.id.tvSettingItemName);
        tvSettingItemName.setText(item.getItemName());

        int itemIndex = item.getItemIndex();
        // A flagged item is tinted blue only when its index differs from selectedIndex. For
        // example, with selectedIndex 3, a flagged item 3 is drawn white like unflagged rows.
        if (item.isItemSelected() && itemIndex != selectedIndex) {
            tvSettingItemName.setTextColor(ContextCompat.getColor(mContext, R.color.color_1890FF));
        } else {
            tvSettingItemName.setTextColor(0xFFffffff);
        }
    }

    public int getSelectedIndex(){
        // Returns the item index of the first flagged item, not its position in the list, or -1
        // when no item is flagged.
        for (LiveSettingItem itemNew :data){
            if(itemNew.isItemSelected()){
                return itemNew.getItemIndex();
            }
        }
        return -1;
    }

    /**
     * Item indices are used as list positions, so they must match order in data.
     */
    public void selectItem(int adapterPosition, boolean selected, boolean unSelectPreviousItem) {
        // Null or empty data leaves every item and the view untouched.
        if(ObjectUtils.isEmpty(data)){
            return;
        }
        if(unSelectPreviousItem){
            // The old selection is cleared and redrawn first. So selectItem(4, true, true) after
            // item 2 was selected leaves only item 4 flagged; if 4 was the old selection, it is
            // cleared and then set again.
            int preIndex = getSelectedIndex();
            if (preIndex != -1) {
                data.get(preIndex).setItemSelected(false);
                notifyItemChanged(preIndex);
            }
        }
        // Passing -1 only clears the previous selection without flagging a new item.
        if(adapterPosition!=-1){
            data.get(adapterPosition).setItemSelected(selected);
            notifyItemChanged(adapterPosition);
        }
    }
}
