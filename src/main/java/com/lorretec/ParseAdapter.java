/*
 * Binds each ParseBean to an item_play_parse row, starting from an empty list the caller fills:
 * the name goes into tvParse, colored color_02F8E1 when isDefault and white otherwise.
 */
package com.lorretec;

import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.tvbox.osc.bean.ParseBean;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import java.util.ArrayList;

/** The player controller's list of the config's parses; the default one is highlighted. */
public class ParseAdapter extends BaseQuickAdapter<ParseBean, BaseViewHolder> {

    public ParseAdapter() {
        super(R.layout.item_play_parse, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder holder, ParseBean item) {
        TextView name = (TextView) holder.getView(R.id.tvParse);
        // The color is set on every bind because recycled rows keep the previous item's color.
        name.setTextColor(item.isDefault() ? ContextCompat.getColor(mContext, R.color.color_02F8E1) : Color.WHITE);
        holder.setText(R.id.tvParse, item.getName());
    }
}
