/*
 * Fills in a BasePopupWindow when run. The anchor view becomes its content and its
 * display-animation view, and the stored initWidth and initHeight go into the helper's layout
 * params. The window's PopupWindowProxy is created if absent and is given the content and the
 * window as its dismiss listener. The run clears window.initRunnable first and calls onViewCreated
 * last, so that hook sees a fully wired proxy.
 */
package razerdp.basepopup;

import android.view.View;

/**
 * Deferred setup that makes the anchor view the popup content and prepares the window proxy.
 */
public class PopupInitRunnable implements Runnable {
    public final BasePopupWindow mWindow;
    public final View mShowAnchor;

    public PopupInitRunnable(BasePopupWindow window, View showAnchor) {
        mWindow = window;
        mShowAnchor = showAnchor;
    }

    @Override
    public void run() {
        BasePopupWindow window = mWindow;
        // Marks the deferred init as done.
        window.initRunnable = null;
        View view = mShowAnchor;
        window.mContentView = view;
        BasePopupHelper helper = window.mHelper;
        if (view != null) {
            // the content root gets an id of its own if it has none, and that id is recorded
            helper.setContentRootId(view);
        }
        // It is cleared and then set to the content view, so after the run it is the content view,
        // or null when the anchor was null.
        window.mDisplayAnimateView = null;
        window.mDisplayAnimateView = window.mContentView;
        int width = window.initWidth;
        // A zero size leaves the layout params as they are.
        if (width != 0) {
            window.mHelper.getLayoutParams().width = width;
        }
        int height = window.initHeight;
        if (height != 0) {
            window.mHelper.getLayoutParams().height = height;
        }
        // The proxy is built once and reused on later runs.
        if (window.mPopupWindowProxy == null) {
            window.mPopupWindowProxy = new PopupWindowProxy(
                    new PopupWindowProxy.BasePopupContextWrapper(window.mContext, window.mHelper));
        }
        // This runs on every call, so a reused proxy still takes the new content view.
        window.mPopupWindowProxy.setContentView(window.mContentView);
        window.mPopupWindowProxy.setOnDismissListener(window);
        window.mHelper.animationStyleRes = 0;
        View content = window.mContentView;
        // onViewCreated runs only when there is a content view.
        if (content != null) {
            window.onViewCreated(content);
        }
    }
}
