/*
 * List adapter that binds VodInfo.VodSeries items to the item_series layout and shows each series
 * name.
 */
package com.lorretec;

import android.graphics.Color;
import android.widget.TextView;

import com.github.tvbox.osc.bean.VodInfo;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

public class SeriesAdapter extends BaseQuickAdapter {

    public SeriesAdapter() {
        // Starts with an empty mutable list that is filled later.
        super(R.layout.item_series, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder helper, Object object) {
        VodInfo.VodSeries item = (VodInfo.VodSeries) object;
        TextView tvSeries = (TextView) helper.getView(R.id.tvSeries);
        // Both branches set the color, so a recycled view never keeps the previous item's
        // highlight.
        if (item.selected) {
            tvSeries.setTextColor(ContextCompat.getColor(mContext, R.color.color_02F8E1));
        } else {
            tvSeries.setTextColor(Color.WHITE);
        }
        helper.setText(R.id.tvSeries, item.name);
    }
}
