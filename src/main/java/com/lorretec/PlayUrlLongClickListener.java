package com.lorretec;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import java.util.Objects;

public final class PlayUrlLongClickListener implements View.OnLongClickListener {
    public final PlayerFragment fragment;

    public PlayUrlLongClickListener(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        PlayerFragment playerFragment = this.fragment;
        Objects.requireNonNull(playerFragment);
        ToastUtils.showShort("播放地址已复制");
        ClipboardHelper.copyToClipboard(playerFragment.getContext(), playerFragment.vodInfo.getPlayUrl(), false);
        return true;
    }
}
