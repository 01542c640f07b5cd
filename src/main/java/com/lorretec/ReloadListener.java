package com.lorretec;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

public class ReloadListener implements Callback.OnReloadListener {
    public final HomePageFragment navigator;

    public ReloadListener(HomePageFragment navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onReload(View v) {
    }
}
