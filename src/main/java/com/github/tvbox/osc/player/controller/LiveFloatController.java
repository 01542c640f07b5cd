/*
 * Inflates the live overlay, finds the channel text view in initView and shows text in it on
 * request. One shared HideViewRunnable, posted on this view, hides the text later. showChannelInfo
 * relies on initView having already bound autoHideView.
 */
package com.github.tvbox.osc.player.controller;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorretec.HideViewRunnable;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/** The live screen's controller over the video: the channel that starts is named for a while, then hidden. */
public class LiveFloatController extends BaseVideoController {
    public TextView autoHideView;
    /**
     * A single instance, built with this controller, so every call can cancel the same pending
     * hide.
     */
    public final HideViewRunnable hideViewRunnable = new HideViewRunnable(this);

    public LiveFloatController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.player_live_float;
    }

    @Override
    protected void initView() {
        super.initView();
        autoHideView = findViewById(R.id.tvChannelInfo);
    }

    /** Live TV plays on any network. */
    @Override
    public boolean showNetWarning() {
        return false;
    }

    public void showChannelInfo(String text) {
        autoHideView.setText(text);
        autoHideView.setVisibility(View.VISIBLE);
        // Cancelling first restarts the 5000 ms timer: a second call at 3 s hides the text at 8 s,
        // not at 5 s.
        removeCallbacks(hideViewRunnable);
        postDelayed(hideViewRunnable, 5000);
    }
}
