package com.lorretec;

import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;

public final class LivePlayTypeSelectListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final LivePlayActivity activity;

    public LivePlayTypeSelectListener(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (activity.liveConfig.playType == 2) {
            // Rows map many-to-one: 0 to 0, 1 and 2 to 1, 3 and 4 to 2, 5 to 3; any other position
            // stores nothing, so the toast shows the earlier value or the default 1.
            switch (position) {
                case 0:
                case 1:
                    CacheSettings.put("live_play_type", position);
                    break;
                case 2:
                    CacheSettings.put("live_play_type", 1);
                    break;
                case 3:
                case 4:
                    CacheSettings.put("live_play_type", 2);
                    break;
                case 5:
                    CacheSettings.put("live_play_type", 3);
                    break;
            }
            ToastUtils utils = ToastUtils.make().setGravity(Gravity.CENTER, 0, 0);
            utils.show("已设置直播默认播放器为" + PlayerNames.getName(CacheSettings.getInt("live_play_type", 1)));
        }
        return false;
    }
}
