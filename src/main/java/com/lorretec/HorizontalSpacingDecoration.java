/*
 * RecyclerView item decoration that pads every item by 5 mm on its left and right, converted to
 * pixels with AutoSizeUtils using the host dialog's context.
 */
package com.lorretec;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {

    public final SelectDialog host;

    public HorizontalSpacingDecoration(final SelectDialog host) {
        this.host = host;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {

        // 设置左右间距
        outRect.left = AutoSizeUtils.mm2px(host.getContext(), 5);
        // Each item adds its own margin, so two neighbours end up about 10 mm apart, while the
        // first and last items keep 5 mm at the list edges.
        outRect.right = AutoSizeUtils.mm2px(host.getContext(), 5);
    }
}
