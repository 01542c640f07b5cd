/*
 * Click listener that holds a binder, view holder, data item and list position for one bound row.
 */
package com.lorretec;

import android.view.View;

import java.util.Objects;

/**
 * view的简单点击事件处理器
 */
public class ClickHandler implements View.OnClickListener {
    public final AbstractBinder listener;
	public final Object data;
    public final int position;
	public final BaseViewHolder binding;

    public ClickHandler(BaseQuickAdapter adapter, AbstractBinder listener, BaseViewHolder binding, Object data, int position) {
		this.listener = listener;
		this.binding = binding;
		this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only checks the stored binder, throwing NullPointerException when it was null; a click
        // does no other work.
        Objects.requireNonNull(listener);
    }

}
