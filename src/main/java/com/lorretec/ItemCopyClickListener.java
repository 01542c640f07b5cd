/*
 * Click listener that puts a row's text on the clipboard and then shows a short toast saying it
 * was copied.
 */
package com.lorretec;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.github.tvbox.osc.bean.MoreSourceBean;

/** Copies a row's address to the clipboard. */
public final class ItemCopyClickListener implements View.OnClickListener {
    public final Object item;
    public final TextView nameView;

    public ItemCopyClickListener(Object item, TextView nameView) {
        this.item = item;
        this.nameView = nameView;
    }

    @Override
    public void onClick(View view) {
        // A MoreSourceBean item gives its source URL; any other item falls back to the text shown
        // in nameView.
        String text = item instanceof MoreSourceBean ? ((MoreSourceBean) item).getSourceUrl() : nameView.getText().toString();
        ClipboardManager manager = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip carries no label, only the plain text.
        manager.setPrimaryClip(ClipData.newPlainText(null, text));
        ToastUtils.showShort("已复制");
    }
}
