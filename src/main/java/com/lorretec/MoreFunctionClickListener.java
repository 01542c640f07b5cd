/*
 * Forwards a click to the popup's clickCallback, passing the clicked view as a TextView. When no
 * callback is set, the click does nothing.
 */
package com.lorretec;

import android.view.View;
import android.widget.TextView;

import com.github.tvbox.osc.ui.view.PlayerMoreFucPop;

import kotlin.jvm.functions.Function1;

/**
 * 更多功能
 */
public final class MoreFunctionClickListener implements View.OnClickListener {
    public final PlayerMoreFucPop popup;

    public MoreFunctionClickListener(PlayerMoreFucPop playerMoreFucPop) {
        this.popup = playerMoreFucPop;
    }

    @Override
    public final void onClick(View view) {
        KotlinIntrinsics.checkNotNullParameter(this.popup, "this$0");
        Function1 callback = this.popup.clickCallback;
        if (callback != null) {
            // The clicked view must be a TextView, or the cast throws.
            callback.invoke((TextView) view); // 将 View 转换为 TextView
        }
    }
}
