/*
 * Long-press handler that copies the current play URL from the owning playback activity to the
 * clipboard and shows a short toast.
 */
package com.lorretec;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.github.tvbox.osc.ui.activity.PlayActivity;

import java.util.Objects;

public final class CopyPlayUrlLongClickListener implements View.OnLongClickListener {
    public final PlayActivity activity;

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        PlayActivity playActivity = this.activity;
        // Fails fast with NullPointerException if the listener was built with a null activity.
        Objects.requireNonNull(playActivity);
        // The toast is shown before the copy runs.
        ToastUtils.showShort("播放地址已复制");
        ClipboardHelper.copyToClipboard(playActivity, playActivity.playInfo.getPlayUrl(), false);
        // Returning true consumes the long press, so no click fires afterwards.
        return true;
    }

    public CopyPlayUrlLongClickListener(PlayActivity playActivity) {
        this.activity = playActivity;
    }
}
