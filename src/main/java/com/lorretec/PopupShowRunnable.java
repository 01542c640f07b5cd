package com.lorretec;

import android.view.View;

import razerdp.basepopup.BasePopupWindow;

/**
 * Deferred setup that makes the anchor view the popup content and prepares the window proxy.
 */
public class PopupShowRunnable implements Runnable {
    public final BasePopupWindow mWindow;
    public final View mShowAnchor;

    public PopupShowRunnable(BasePopupWindow window, View showAnchor) {
        mWindow = window;
        mShowAnchor = showAnchor;
    }

    @Override
    public void run() {
        BasePopupWindow window = mWindow;
        // Marks the deferred init as done.
        window.pendingInitTask = null;
        View view = mShowAnchor;
        window.contentView = view;
        PopupHelper helper = window.helper;
        if (view != null) {
            // the content root needs an id of its own
            if (view.getId() == View.NO_ID) {
                view.setId(PopupHelper.defaultContentId);
            }
            // After the check above the recorded root id is never NO_ID.
            helper.contentRootId = view.getId();
        }
        window.animateView = null;
        window.animateView = window.contentView;
        int width = window.initWidth;
        // A zero size leaves the layout params as they are.
        if (width != 0) {
            window.helper.getLayoutParams().width = width;
        }
        int height = window.initHeight;
        if (height != 0) {
            window.helper.getLayoutParams().height = height;
        }
        // The proxy is built once and reused on later runs.
        if (window.popupWindowProxy == null) {
            window.popupWindowProxy = new PopupWindowProxy(
                    new PopupWindowProxy.PopupContextWrapper(window.context, window.helper));
        }
        window.popupWindowProxy.setContentView(window.contentView);
        window.popupWindowProxy.setOnDismissListener(window);
        window.helper.animationStyle = 0;
        View content = window.contentView;
        // onViewCreated runs only when there is a content view.
        if (content != null) {
            window.onViewCreated(content);
        }
    }
}
