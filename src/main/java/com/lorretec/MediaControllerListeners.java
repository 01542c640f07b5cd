/*
 * Gives static fallbacks that a controller listener can delegate to for each callback. The two
 * callbacks that return futures always answer with a session result whose code is -6. All the
 * other callbacks have empty bodies, so delegating to them has no effect.
 */
package com.lorretec;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.session.MediaController;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionCommands;
import androidx.media3.session.SessionResult;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;


// Default bodies of the MediaController.Listener callbacks.
public final class MediaControllerListeners {
    public static ListenableFuture onCustomCommand(MediaController.Listener listener, MediaController mediaController, SessionCommand sessionCommand, Bundle bundle) {
        // The listener, controller, command and bundle are all ignored, so every call gets the
        // same result code.
        return CommonUtils.immediateFuture(new SessionResult(-6));
    }

    public static ListenableFuture onSetCustomLayout(MediaController.Listener listener, MediaController mediaController, List list) {
        // The layout list is not inspected, and the reply matches the one from onCustomCommand.
        return CommonUtils.immediateFuture(new SessionResult(-6));
    }

    public static void onAvailableCommandsChanged(MediaController.Listener listener, MediaController mediaController, SessionCommands sessionCommands) {
    }

    @UnstableApi
    public static void onCustomLayoutChanged(MediaController.Listener listener, MediaController mediaController, List list) {
    }

    public static void onDisconnected(MediaController.Listener listener, MediaController mediaController) {
    }

    @UnstableApi
    public static void onSessionActivityChanged(MediaController.Listener listener, MediaController mediaController, PendingIntent pendingIntent) {
    }

    public static void onExtrasChanged(MediaController.Listener listener, MediaController mediaController, Bundle bundle) {
    }
}
