/*
 * When its clear dialog is confirmed, deletes every record held by a HistoryActivity's adapter and
 * then empties the list on screen.
 */
package com.lorretec;

import android.content.DialogInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.activity.HistoryActivity;

import java.util.List;

public final class ClearHistoryConfirmListener implements DialogInterface.OnClickListener {
    public final HistoryActivity activity;

    public ClearHistoryConfirmListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HistoryActivity historyActivity = this.activity;
        List<VodInfo> list = historyActivity.historyAdapter.data;
        // One delete task is dispatched per record, keyed by its sourceKey. The list is cleared
        // only after the loop, because removing items while iterating would throw
        // ConcurrentModificationException.
        for (VodInfo vodInfo : list) {
            TaskDispatcher.execute(new VodRecordDeleteTask(vodInfo.sourceKey, vodInfo));
        }
        list.clear();
        // The cleared list is the adapter's own data, so the adapter must be told to redraw.
        historyActivity.historyAdapter.notifyDataSetChanged();
        ToastUtils.showShort("删除成功~");
    }
}
