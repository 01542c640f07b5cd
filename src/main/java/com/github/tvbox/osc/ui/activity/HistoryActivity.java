/*
 * Shows the recent play records in a five-column grid and reloads them on every resume. A click
 * either opens the video's detail page or, in delete mode, removes the record from the grid at
 * once and deletes it in the database on a background task. Delete mode is toggled through
 * handleClick, called by DeleteModeClickListener. Clearing everything is left to
 * ClearHistoryListener.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.VodInfo;
import com.lorretec.DeleteModeClickListener;
import com.lorretec.AppDatabase;
import com.lorretec.ClearHistoryListener;
import com.lorretec.HistoryAdapter;
import com.lorretec.HistoryItemUpdater;
import com.lorretec.TaskDispatcher;
import com.lorretec.VodRecord;
import com.lorretec.VodRecordDeleteTask;
import com.mygithub.TVPlayer5010_2.osdY2.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The play history: the recorded videos, newest first. A video opens its detail page; the delete
 * button toggles delete mode, in which a video's record is deleted; the clear button deletes all
 * after a confirm.
 */
public class HistoryActivity extends BaseActivity {
    /** Read, unused, by the delete button's and the confirm dialog's listeners. */
    public static int stateCode;
    public static int mode;
    public HistoryAdapter historyAdapter;
    public boolean deleteMode;
    public View deleteTip;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_history;
    }

    @Override
    protected void init() {
        deleteTip = findViewById(R.id.tvDelTip);
        findViewById(R.id.tvDelete).setOnClickListener(new DeleteModeClickListener(this));
        findViewById(R.id.tvClear).setOnClickListener(new ClearHistoryListener(this));
        TvRecyclerView gridView = findViewById(R.id.mGridView);
        gridView.setLayoutManager(new V7GridLayoutManager(mContext, 5));
        historyAdapter = new HistoryAdapter();
        gridView.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            VodInfo vodInfo = historyAdapter.getItem(position);
            if (deleteMode) {
                // Removed from the grid before the background delete runs, so the grid updates
                // without waiting for the database.
                historyAdapter.remove(position);
                TaskDispatcher.execute(new VodRecordDeleteTask(vodInfo.sourceKey, vodInfo));
                return;
            }
            // HistoryItemUpdater is queued before the detail page opens, and NeedResearch asks
            // that page to search the title again.
            TaskDispatcher.post(new HistoryItemUpdater(this, vodInfo, position));
            Bundle bundle = new Bundle();
            bundle.putString("id", vodInfo.id);
            bundle.putString("sourceKey", vodInfo.sourceKey);
            bundle.putBoolean("NeedResearch", true);
            bundle.putString("title", vodInfo.name);
            jumpActivity(DetailActivity.class, bundle);
        });
    }

    /** The list loads again each time the page shows, so a video played from it moves up with its new position. */
    @Override
    protected void onResume() {
        super.onResume();
        List<VodInfo> list = new ArrayList<>();
        // At most VodRecord.LIMIT records are read, rebuilt each time into plain VodInfo rows.
        for (VodRecord record : AppDatabase.getInstance().getDao().findRecent(VodRecord.LIMIT)) {
            VodInfo vodInfo = new VodInfo();
            vodInfo.id = record.vodId;
            vodInfo.sourceKey = record.sourceKey;
            vodInfo.name = record.name;
            // The label is the play note, a space, then the position formatted as a time.
            vodInfo.playNote = record.playNote + " " + PlayerUtils.stringForTime((int) record.position);
            list.add(vodInfo);
        }
        historyAdapter.setNewData(list);
    }

    /** The delete button: delete mode on or off. */
    public void handleClick() {
        deleteMode = !deleteMode;
        deleteTip.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
    }
}
