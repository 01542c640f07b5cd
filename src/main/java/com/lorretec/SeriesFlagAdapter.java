/*
 * Binds VodInfo.VodSeriesFlag items to item_series_flag rows, starting with an empty data list.
 * Each row shows the flag's name and shows its select marker only while the flag is selected.
 */
package com.lorretec;

import android.view.View;
import android.widget.TextView;

import com.github.tvbox.osc.bean.VodInfo;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import java.util.ArrayList;

public class SeriesFlagAdapter extends BaseQuickAdapter {
    public SeriesFlagAdapter() {
        super(R.layout.item_series_flag, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        VodInfo.VodSeriesFlag item = (VodInfo.VodSeriesFlag) o;
        TextView tvSeriesFlag = (TextView) holder.getView(R.id.tvSeriesFlag);
        View tvSeriesFlagSelect = holder.getView(R.id.tvSeriesFlagSelect);
        if (item.selected) {
            tvSeriesFlagSelect.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so an unselected row keeps no space for the marker.
            tvSeriesFlagSelect.setVisibility(View.GONE);
        }
        holder.setText(R.id.tvSeriesFlag, item.name);
    }
}
