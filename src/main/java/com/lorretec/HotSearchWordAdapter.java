/*
 * Adapter for hot search words that also limits focus jumps. handleFocusMove compares the index of
 * the newly focused view with the index of the last accepted one. When the jump is larger than
 * consecutiveCount, it moves focus one step from the new index back toward the old one and returns
 * -1; otherwise it accepts the move and returns 1. The three fields carry that state between
 * calls.
 */
package com.lorretec;

import android.view.View;
import android.view.ViewGroup;

import com.mygithub.TVPlayer5010_2.osdY2.R;

import java.util.ArrayList;

public class HotSearchWordAdapter extends BaseQuickAdapter {
    public View lastFocusedView;
    public long lastFocusTime = 0;
    public int consecutiveCount = 0;

    public HotSearchWordAdapter() {
        super(R.layout.item_search_word_hot, new ArrayList());
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        holder.setText(R.id.tvSearchWord, (String) item);
    }

    public int handleFocusMove(View view) {
        // A gap of more than 200 ms since the last accepted move resets the count to 0.
        if (System.currentTimeMillis() - this.lastFocusTime > 200) {
            this.consecutiveCount = 0;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        int index = parent.indexOfChild(view);
        View lastView = this.lastFocusedView;
        if (lastView != null) {
            ViewGroup lastParent = (ViewGroup) lastView.getParent();
            int lastIndex = lastParent.indexOfChild(this.lastFocusedView);
            // Example: last index 2, new index 5 and count 1 gives 3 > 1, so child 4 takes focus.
            // Index 3 with count 1 gives 1 > 1, which is false, so the move is accepted.
            if (Math.abs(index - lastIndex) > this.consecutiveCount) {
                this.consecutiveCount = 0;
                // Move focus one step back towards the previously focused item
                lastParent.getChildAt(index + (index > lastIndex ? -1 : 1)).requestFocus();
                return -1;
            }
        }
        // Only an accepted move updates the time and the remembered view; a redirected move leaves
        // both unchanged.
        this.lastFocusTime = System.currentTimeMillis();
        this.lastFocusedView = view;
        this.consecutiveCount = 1;
        return 1;
    }
}
