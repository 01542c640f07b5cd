/*
 * Long-press handler that copies the current video's play URL to the clipboard and shows a short
 * toast.
 */
package com.lorretec;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

public final class PlayUrlLongClickListener implements View.OnLongClickListener {
    public final PlayerFragment fragment;

    public PlayUrlLongClickListener(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        ToastUtils.showShort("播放地址已复制");
        ClipboardHelper.copyToClipboard(fragment.getContext(), fragment.vodInfo.getPlayUrl(), false);
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }
}
