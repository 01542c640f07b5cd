package com.lorretec;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

public final class SettingClickListener implements View.OnClickListener {
    public final PlayerControlView.SettingViewHolder holder;

    public SettingClickListener(PlayerControlView.SettingViewHolder settingViewHolder) {
        this.holder = settingViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayerControlView.SettingViewHolder settingViewHolder = this.holder;
        // The position is read at click time. It can be -1 when the row is no longer bound to the
        // adapter.
        settingViewHolder.this$0.onSettingViewClicked(settingViewHolder.getAdapterPosition());
    }
}
