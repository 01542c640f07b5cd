/*
 * Moves focus to the collect screen's top view when a key event at the recycler view's border
 * points upward.
 */
package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.ui.activity.CollectActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class FocusUpKeyListener implements TvRecyclerView.OnInBorderKeyEventListener {
    public final CollectActivity activity;

    public FocusUpKeyListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInBorderKeyEvent(int direction, View view) {
        if (direction != View.FOCUS_UP) {
            return false;
        }
        // The top view is made focusable first, since requestFocus has no effect on a view that
        // cannot take focus.
        this.activity.topFocusView.setFocusable(true);
        this.activity.topFocusView.requestFocus();
        // False is returned even after focus moves, so the key event is not reported as consumed.
        return false;
    }
}
