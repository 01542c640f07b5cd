package com.lorretec;

import android.view.View;

import java.util.Objects;

public final class AboutClickListener implements View.OnClickListener {
    public final BaseFragment fragment;

    public AboutClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        AbstractFragment host = this.fragment;
        Objects.requireNonNull(host);
        new AboutDialog(host.context).show();
    }
}
