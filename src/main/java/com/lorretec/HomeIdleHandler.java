/*
 * Runs once the main message queue goes idle to bring up home-screen services. It hands the
 * activity to the server manager and initializes it, starts a new local server only if none is
 * stored yet, and then refreshes the saved live entries.
 */
package com.lorretec;

import android.os.MessageQueue;

import com.github.tvbox.osc.ui.activity.HomeActivity;

import java.io.IOException;
import java.util.Objects;

public final class HomeIdleHandler implements MessageQueue.IdleHandler {
    public final HomeActivity activity;

    public HomeIdleHandler(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final boolean queueIdle() {
        HomeActivity homeActivity = this.activity;
        Objects.requireNonNull(homeActivity);
        ServerManager.homeActivity = homeActivity;
        ServerManager.get().initialize();
        ServerManager manager = ServerManager.get();
        try {
            if (manager.server == null) {
                LocalServer localServer = new LocalServer();
                manager.server = localServer;
                localServer.start(5000, true);
            }
            SourceConfig.get().refreshSavedLiveBeans();
            // Returning false removes this handler from the queue, so this setup runs only on the
            // first idle.
            return false;
        } catch (IOException e) {
            // A failed server start is rethrown unchecked, because queueIdle cannot declare
            // IOException.
            throw new RuntimeException(e);
        }
    }
}
