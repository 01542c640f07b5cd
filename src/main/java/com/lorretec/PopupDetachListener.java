/*
 * Ties a popup's lifetime to a view: when the view detaches from its window, the listener
 * unregisters itself and destroys the popup, while attaching does nothing.
 */
package com.lorretec;

import android.view.View;

import razerdp.basepopup.BasePopupWindow;

public class PopupDetachListener implements View.OnAttachStateChangeListener {
    public final BasePopupWindow popup;

    public PopupDetachListener(BasePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onViewAttachedToWindow(View view) {

    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // 移除释放
        view.removeOnAttachStateChangeListener(this);
        popup.onDestroy();
    }
}
