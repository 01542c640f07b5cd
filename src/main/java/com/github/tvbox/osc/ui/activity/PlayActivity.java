package com.github.tvbox.osc.ui.activity;

import android.content.pm.ActivityInfo;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.player.VodVideoView;
import com.github.tvbox.osc.player.controller.VodController;
import com.lorretec.PlayerFragment;
import com.mygithub.TVPlayer5010_2.osdY2.R;

/**
 * The player screen. The detail page opens it after setting App's vodInfo to the video with the
 * chosen line (playFlag) and episode (playIndex); the player fragment plays it full screen, in
 * landscape until the more-functions popup turns it.
 */
public class PlayActivity extends BaseActivity {
    public VodInfo playInfo;
    public PlayerFragment fragment;
    public VodController controller;
    public VodVideoView videoView;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_play;
    }

    @Override
    protected void init() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        playInfo = App.getInstance().vodInfo;
        fragment = new PlayerFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.play_fragment, fragment).commitNow();
        controller = fragment.controller;
        videoView = fragment.videoView;
    }
}
