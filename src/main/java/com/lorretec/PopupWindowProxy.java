package com.lorretec;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;

import razerdp.library.R$string;

/**
 * Dismissal goes through the ProxyContext's controller. The window service comes from the
 * context's PopupWindowManager.
 */
public class PopupWindowProxy extends PopupWindow {
    public boolean focusableWhenShown = true;
    public boolean restoreFocusable;
    public ProxyContext windowProxy;

    /**
     * Does nothing if the popup is already showing. If the view's context has no Activity, it only
     * logs an error.
     */
    @Override // android.widget.PopupWindow
    public void showAtLocation(View view, int i, int i2, int i3) {
        if (isShowing()) {
            return;
        }
        Activity activity = PopupUtil.getActivity(view.getContext(), false);
        if (activity == null) {
            Log.e("PopupWindowProxy", PopupUtil.getString(R$string.basepopup_error_non_act_context));
            return;
        }
        // True when the host window has FLAG_FULLSCREEN (1024), hide-navigation (2) or
        // layout-hide-navigation (512). Any failure reading these counts as false.
        boolean z = false;
        try {
            View decorView = activity.getWindow().getDecorView();
            z = (((activity.getWindow().getAttributes().flags & 1024) != 0) || (decorView.getWindowSystemUiVisibility() & 2) != 0) || (decorView.getWindowSystemUiVisibility() & 512) != 0;
        } catch (Exception unused) {
        }
        // In that case the popup is first shown unfocusable so it does not take focus from the
        // host. The requested focusability is kept in focusableWhenShown and restored after the
        // window exists.
        if (z) {
            this.focusableWhenShown = isFocusable();
            setFocusable(false);
            this.restoreFocusable = true;
        }
        super.showAtLocation(view, i, i2, i3);
        // The host's system UI flags are copied to the content so the popup keeps the same bars
        // hidden.
        if (this.restoreFocusable) {
            int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
            getContentView().setSystemUiVisibility(systemUiVisibility);
            boolean focusable = this.focusableWhenShown;
            ProxyContext proxyContext = this.windowProxy;
            if (proxyContext != null) {
                PopupWindowManager manager = proxyContext.windowManagerProxy;
                if (manager != null && manager.windowManager != null) {
                    PopupDecorView decorView = manager.decorView;
                    if (decorView != null) {
                        ViewGroup.LayoutParams layoutParams = decorView.getLayoutParams();
                        if (layoutParams instanceof WindowManager.LayoutParams) {
                            // -131081 is ~(8 | 131072): this clears FLAG_NOT_FOCUSABLE and
                            // FLAG_ALT_FOCUSABLE_IM, while the other branch sets
                            // FLAG_NOT_FOCUSABLE.
                            if (focusable) {
                                ((WindowManager.LayoutParams) layoutParams).flags &= -131081;
                            } else {
                                ((WindowManager.LayoutParams) layoutParams).flags |= 8;
                            }
                        }
                        // Applies the changed flags to the window that is already attached.
                        manager.windowManager.updateViewLayout(decorView, layoutParams);
                    }
                }
            }
            // Restores PopupWindow's own focusable state and clears the pending marker.
            setFocusable(this.focusableWhenShown);
            this.restoreFocusable = false;
        }
    }

    /**
     * Does not close the window itself; it only asks the controller to dismiss. With no context or
     * controller nothing happens.
     */
    @Override // android.widget.PopupWindow
    public void dismiss() {
        ProxyContext proxyContext = this.windowProxy;
        if (proxyContext != null) {
            PopupController controller = proxyContext.popupHandler;
            if (controller != null) {
                controller.dismiss(true);
            }
        }
    }

    /**
     * Removes the decor view, ignoring failures, and detaches the content view from its parent.
     * With z true it also drops the manager's queue and clears every reference, so the proxy
     * cannot be shown again.
     */
    public void cleanup(boolean z) {
        ProxyContext proxyContext = this.windowProxy;
        if (proxyContext != null) {
            PopupWindowManager manager = proxyContext.windowManagerProxy;
            if (manager != null) {
                try {
                    PopupDecorView decorView = manager.decorView;
                    if (decorView != null) {
                        manager.removeViewImmediate(decorView);
                    }
                } catch (Exception unused) {
                }
                if (z) {
                    // The queue is emptied before its key is removed, so any other holder of the
                    // list sees it empty.
                    String key = PopupWindowManager.QueueManager.Holder.INSTANCE.getKey(manager);
                    Objects.requireNonNull(PopupWindowManager.QueueManager.Holder.INSTANCE);
                    HashMap<String, LinkedList<PopupWindowManager>> queueMap = PopupWindowManager.QueueManager.queueMap;
                    LinkedList<PopupWindowManager> queue = queueMap.get(key);
                    if (queue != null) {
                        queue.clear();
                    }
                    queueMap.remove(key);
                    Object[] logArgs = {queue, queueMap};
                    PopupLogger.log(PopupLogger.LogLevel.d, "WindowManagerProxy", logArgs);
                    manager.windowManager = null;
                    manager.decorView = null;
                    manager.controller = null;
                }
            }
            if (z) {
                proxyContext.popupHandler = null;
                proxyContext.windowManagerProxy = null;
            }
        }
        View contentView = getContentView();
        if (contentView != null) {
            ViewParent parent = contentView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(contentView);
            }
        }
        if (z) {
            this.windowProxy = null;
        }
    }

    /**
     * Performs the real close: unqueues the manager, then dismisses the PopupWindow.
     * cleanup(false) runs even if dismissal throws, and the references are kept.
     */
    public void dismissWithCleanup() {
        try {
            ProxyContext proxyContext = this.windowProxy;
            if (proxyContext != null) {
                PopupWindowManager.QueueManager.Holder.INSTANCE.remove(proxyContext.windowManagerProxy);
            }
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cleanup(false);
        }
    }

    /**
     * Any failure, including a cleared windowProxy or manager, is printed and ignored.
     */
    @Override // android.widget.PopupWindow
    public void update() {
        try {
            this.windowProxy.windowManagerProxy.update();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The proxy context becomes the popup's context, so its getSystemService supplies the window
     * manager.
     */
    public PopupWindowProxy(ProxyContext proxyContext) {
        super(proxyContext);
        this.windowProxy = proxyContext;
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
        // 1 is PopupWindow.INPUT_METHOD_NEEDED.
        setInputMethodMode(1);
    }

    public static class ProxyContext extends ContextWrapper {
        public PopupController popupHandler;
        public PopupWindowManager windowManagerProxy;

        public ProxyContext(Context context, PopupController popupController) {
            super(context);
            this.popupHandler = popupController;
        }

        /**
         * The window manager is created on first request and cached, so later calls and cleanup
         * see the same instance. Other services pass straight through.
         */
        @Override // android.content.ContextWrapper, android.content.Context
        public Object getSystemService(String str) {
            if (TextUtils.equals(str, "window")) {
                PopupWindowManager manager = this.windowManagerProxy;
                if (manager != null) {
                    return manager;
                }
                PopupWindowManager newManager = new PopupWindowManager((WindowManager) super.getSystemService(str), this.popupHandler);
                this.windowManagerProxy = newManager;
                return newManager;
            }
            return super.getSystemService(str);
        }
    }
}
