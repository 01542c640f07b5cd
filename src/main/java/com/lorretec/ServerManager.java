/*
 * Keeps one shared instance that, once initialized, listens on the default EventBus and opens
 * screens or dialogs on top of homeActivity. initialize must run before any event can arrive.
 * homeActivity must be set before open is called or an event comes, since both read it without a
 * null check.
 */
package com.lorretec;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the app's local server and the home screen it hands on to (HomeIdleHandler sets both).
 * Pushes from the remote page open their screen; a config repo (event 14) or a live source (event
 * 15) opens its list's dialog and goes to the front of that list.
 */
public final class ServerManager {
    public static Activity homeActivity;
    private static final ServerManager instance = new ServerManager();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread calls open.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public LocalServer server;

    public static ServerManager get() {
        return instance;
    }

    public void initialize() {
        // EventBus rejects a second registration of the same subscriber, so this check makes
        // repeated calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** Opens a screen from the home screen, on the main thread. */
    public void open(Intent intent) {
        // setFlags replaces any flags the caller already put on the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // homeActivity is read when the runnable runs, not when open is called.
        handler.post(() -> homeActivity.startActivity(intent));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Each dialog is shown before it is given the push; event types other than 14 and 15 are
        // ignored.
        if (event.type == 14) {
            StoreHouseDialog dialog = new StoreHouseDialog(homeActivity);
            dialog.show();
            dialog.handleRemotePush(event);
        } else if (event.type == 15) {
            LiveSourceDialog dialog = new LiveSourceDialog(homeActivity);
            dialog.show();
            dialog.handleRemotePush(event);
        }
    }
}
