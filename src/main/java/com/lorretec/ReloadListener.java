package com.lorretec;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

public class ReloadListener implements Callback.OnReloadListener {
    public final BasePageFragment navigator;

    public ReloadListener(BasePageFragment navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onReload(View v) {
    }
}
