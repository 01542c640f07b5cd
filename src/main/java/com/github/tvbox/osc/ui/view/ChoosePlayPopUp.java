/*
 * onViewCreated builds the list, posts PlayPopupUpdater to it and starts the 4 s dismiss timer on
 * taskHandler. update fills the list from the seriesMap entry for playFlag and scrolls to
 * playIndex, so both must be valid in vodInfo. PopupTouchListener, FocusListenerRunnable and the
 * item listener all get this popup, and getTaskHandler and getHideHandler return the same handler,
 * so either reaches the one timer.
 */
package com.github.tvbox.osc.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.bean.VodInfo;
import com.lorretec.BaseQuickAdapter;
import com.lorretec.FocusListenerRunnable;
import com.lorretec.PlayIndexClickListener;
import com.lorretec.PlayPopupUpdater;
import com.lorretec.PopupTouchListener;
import com.lorretec.SeriesAdapter;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * The player's episode chooser: the playing line's episodes, the playing one selected; a chosen
 * episode is posted to the player. It hides itself after 4 s without a touch or focus change.
 */
public class ChoosePlayPopUp extends BasePopupWindow {
    public static int POPUP_TAG, stableFlag, STYLE, INIT_FLAG, DEFAULT_STATE;
    public final Handler taskHandler = new Handler(Looper.getMainLooper());
    /**
     * hideRunnable is this same object, so removing either from taskHandler cancels the pending
     * dismissal.
     */
    public final Runnable delayedTask = this::dismiss;
    public final Runnable hideRunnable = delayedTask;
    public VodInfo vodInfo;
    public RecyclerView recyclerView;
    public BaseQuickAdapter seriesAdapter;

    public ChoosePlayPopUp(Context context, VodInfo vodInfo) {
        super(context);
        this.vodInfo = vodInfo;
        setContentView(R.layout.popup_choose_play);
    }

    @Override
    public void onViewCreated(View contentView) {
        recyclerView = contentView.findViewById(R.id.play_series);
        seriesAdapter = new SeriesAdapter();
        // The listener receives the episode list of the line playing now; it is not refreshed if
        // playFlag changes later.
        seriesAdapter.setOnItemClickListener(new PlayIndexClickListener(this, vodInfo.seriesMap.get(vodInfo.playFlag), vodInfo));
        recyclerView.setAdapter(seriesAdapter);
        recyclerView.setOnTouchListener(new PopupTouchListener(this));
        recyclerView.post(new PlayPopupUpdater(this));
        taskHandler.postDelayed(delayedTask, 4000L);
    }

    public Handler getTaskHandler() {
        return taskHandler;
    }

    public Handler getHideHandler() {
        return taskHandler;
    }

    /** Lists the episodes, brings the playing one into view and has each row restart the auto-hide on focus. */
    public void update() {
        seriesAdapter.setNewData(vodInfo.seriesMap.get(vodInfo.playFlag));
        recyclerView.scrollToPosition(vodInfo.playIndex);
        // Posted so it runs after the new rows are laid out.
        recyclerView.post(new FocusListenerRunnable(this));
    }
}
