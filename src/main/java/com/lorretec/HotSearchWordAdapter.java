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
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        baseViewHolder.setText(R.id.tvSearchWord, (String) obj);
    }

    public int handleFocusMove(View view) {
        if (System.currentTimeMillis() - this.lastFocusTime > 200) {
            this.consecutiveCount = 0;
        }
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        int indexOfChild = viewGroup.indexOfChild(view);
        View view2 = this.lastFocusedView;
        if (view2 != null) {
            ViewGroup viewGroup2 = (ViewGroup) view2.getParent();
            int indexOfChild2 = viewGroup2.indexOfChild(this.lastFocusedView);
            if (Math.abs(indexOfChild - indexOfChild2) > this.consecutiveCount) {
                this.consecutiveCount = 0;
                // Move focus one step back towards the previously focused item
                viewGroup2.getChildAt(indexOfChild + (indexOfChild > indexOfChild2 ? -1 : 1)).requestFocus();
                return -1;
            }
        }
        this.lastFocusTime = System.currentTimeMillis();
        this.lastFocusedView = view;
        this.consecutiveCount = 1;
        return 1;
    }
}
