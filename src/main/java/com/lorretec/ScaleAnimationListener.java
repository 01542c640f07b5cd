/*
 * Focus listener for a TvRecyclerView that grows the newly selected item to 1.07 times its size
 * and returns the item losing selection to normal size. Both changes run over 300 ms with a
 * bounce. Clicks do nothing, and the CollectActivity argument is not stored.
 */
package com.lorretec;

import android.view.View;
import android.view.animation.BounceInterpolator;

import com.github.tvbox.osc.ui.activity.CollectActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class ScaleAnimationListener implements TvRecyclerView.OnItemListener {
    public ScaleAnimationListener(CollectActivity collectActivity) {
    }

    @Override
    public void onItemPreSelected(TvRecyclerView tvRecyclerView, View view, int position) {
        view.animate().scaleX(1.0F).scaleY(1.0F).setDuration(300).setInterpolator(new BounceInterpolator()).start();
    }

    @Override
    public void onItemSelected(TvRecyclerView tvRecyclerView, View view, int position) {
        view.animate().scaleX(1.07F).scaleY(1.07F).setDuration(300).setInterpolator(new BounceInterpolator()).start();
    }

    @Override
    public void onItemClick(TvRecyclerView tvRecyclerView, View view, int position) {
    }
}
