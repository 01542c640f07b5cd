/*
 * Binds program-guide entries into rows showing title, start--end time and a status badge derived
 * by comparing the current time with each entry's start and end. The selection state (index, date
 * lock, date) is set through setSelection, which rebinds only the old and new rows, and convert
 * reads that state to pick text colors and the badge. replayEnabled decides whether ended programs
 * get a replay badge.
 */
package com.lorretec;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.github.tvbox.osc.bean.Epginfo;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import androidx.core.content.ContextCompat;

public class EpgListAdapter extends BaseQuickAdapter {
    /**
     * -1 means no selection; this value is compared with Epginfo.index and also passed to
     * notifyItemChanged as a position, so an entry's index must equal its adapter position.
     */
    public int selectedIndex = -1;
    public boolean isDateLocked = false;
    public String selectedDate = null;
    public boolean replayEnabled = false;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public EpgListAdapter() {
        super(R.layout.epglist_item, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder holder, Object entry) {
        Epginfo item = (Epginfo) entry;
        TextView epgItemTitleView = (TextView) holder.getView(R.id.tv_epg_name);
        TextView epgItemTimeView = (TextView) holder.getView(R.id.tv_epg_time);
        TextView statusView = (TextView) holder.getView(R.id.shiyi);

        // Highlight needs a matching index and a date equal either to selectedDate or to today's
        // "yyyy-MM-dd"; when unlocked, selectedDate is null, so e.g. index 5 is highlighted only
        // on today's list.
        if (item.index == selectedIndex && selectedIndex != -1) {
            if (item.currentEpgDate.equals(selectedDate) || item.currentEpgDate.equals(dateFormat.format(new java.util.Date()))) {
                epgItemTitleView.setTextColor(ContextCompat.getColor(mContext, R.color.color_1890FF));
                epgItemTimeView.setTextColor(ContextCompat.getColor(mContext, R.color.color_1890FF));
            } else {
                epgItemTitleView.setTextColor(Color.WHITE);
                epgItemTimeView.setTextColor(Color.WHITE);
            }
        } else {
            epgItemTitleView.setTextColor(Color.WHITE);
            epgItemTimeView.setTextColor(Color.WHITE);
        }

        // Badge choice: start <= now <= end (both inclusive) shows "直播中"; ended with replayEnabled
        // shows "回看"; not started shows "预约"; an ended program with replay disabled hides the
        // badge.
        if (new java.util.Date().compareTo(item.startdateTime) >= 0 && new java.util.Date().compareTo(item.enddateTime) <= 0) {
            statusView.setVisibility(View.VISIBLE);
            statusView.setBackgroundColor(0xffffff00);
            statusView.setText("直播中");
            statusView.setTextColor(0xffff0000);
        } else if (new java.util.Date().compareTo(item.enddateTime) > 0 && replayEnabled) {
            statusView.setVisibility(View.VISIBLE);
            statusView.setBackgroundColor(0xff0000ff);
            statusView.setTextColor(Color.WHITE);
            statusView.setText("回看");
        } else if (new java.util.Date().compareTo(item.startdateTime) < 0) {
            statusView.setVisibility(View.VISIBLE);
            statusView.setBackgroundColor(0xff888888);
            statusView.setTextColor(0xff000000);
            statusView.setText("预约");
        } else {
            statusView.setVisibility(View.GONE);
        }

        epgItemTitleView.setText(item.title);
        epgItemTimeView.setText(item.start + "--" + item.end);

        // Unlocked, only the airing row keeps its text across state saves; locked, the selected
        // row on selectedDate turns into "回看中" on green, except that an entry still airing is set
        // back to the live badge.
        if (!isDateLocked) {
            java.util.Date current = new java.util.Date();
            if (current.compareTo(item.startdateTime) >= 0 && current.compareTo(item.enddateTime) <= 0) {
                epgItemTitleView.setFreezesText(true);
                epgItemTimeView.setFreezesText(true);
            }
        } else if (item.index == selectedIndex && item.currentEpgDate.equals(selectedDate)) {
            epgItemTitleView.setFreezesText(true);
            epgItemTimeView.setFreezesText(true);
            statusView.setText("回看中");
            statusView.setTextColor(0xffff0000);
            statusView.setBackgroundColor(Color.rgb(12, 255, 0));

            if (new java.util.Date().compareTo(item.startdateTime) >= 0 && new java.util.Date().compareTo(item.enddateTime) <= 0) {
                statusView.setVisibility(View.VISIBLE);
                statusView.setBackgroundColor(0xffffff00);
                statusView.setText("直播中");
                statusView.setTextColor(0xffff0000);
            }
        }
    }

    /**
     * Rebinds the previous and new rows only; for example, going from 3 to 7 refreshes rows 3 and
     * 7, and passing -1 clears the selection while refreshing just the old row.
     */
    public void setSelection(int index, boolean locked, String date) {
        int previous = selectedIndex;
        selectedIndex = index;
        selectedDate = locked ? date : null;
        isDateLocked = locked;
        if (previous >= 0) {
            notifyItemChanged(previous);
        }
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }
}
