package com.lorretec;

import android.view.View;

import java.util.Objects;

public class ViewClickListener implements View.OnClickListener {
    public final LoadMoreAdapter owner;

    public ViewClickListener(LoadMoreAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        LoadMoreAdapter adapter = owner;
        if (adapter.loadState.status == 3) {
            adapter.reload();
        }
        Objects.requireNonNull(owner);
    }
}
