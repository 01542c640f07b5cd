/*
 * Animates TV list items as focus moves. Selecting an item grows its view to 107% of normal size,
 * and pre-selection returns it to 100%. Both animations run for 300 ms with a bounce interpolator
 * and start from the view's current scale.
 */
package com.lorretec;

import android.view.View;
import android.view.animation.BounceInterpolator;

import com.github.tvbox.osc.ui.activity.FastSearchActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class FocusScaleListener extends TvItemListener {

    public FocusScaleListener(FastSearchActivity activity) {

    }

    @Override
    public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
        itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).setInterpolator(new BounceInterpolator()).start();
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        itemView.animate().scaleX(1.07f).scaleY(1.07f).setDuration(300).setInterpolator(new BounceInterpolator()).start();
    }
}
