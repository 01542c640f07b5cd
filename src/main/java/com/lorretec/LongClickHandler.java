/*
 * Long-click listener that keeps a binder, view holder, tag and list position for one item.
 */
package com.lorretec;

import android.view.View;

import java.util.Objects;

public class LongClickHandler implements View.OnLongClickListener{
    public final AbstractBinder target;
    public final BaseViewHolder model;
    public final Object tag;
    public final int position;
    public LongClickHandler(final BaseQuickAdapter source, final AbstractBinder target, final BaseViewHolder model, final Object tag, final int position) {
        this.target = target;
        this.model = model;
        this.tag = tag;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // Throws NullPointerException if no target was passed in; otherwise it returns false, so
        // the long click is reported as not consumed.
        Objects.requireNonNull(target);
        return false;
    }
}
