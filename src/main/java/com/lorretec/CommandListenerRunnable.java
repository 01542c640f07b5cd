package com.lorretec;

import androidx.media3.session.ConnectedControllersManager;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CommandListenerRunnable implements Runnable {
    public final ConnectedControllersManager manager;
    public final ConnectedControllersManager.AsyncCommand command;
    public final AtomicBoolean firstFlag;
    public final ConnectedControllersManager.ConnectedControllerRecord record;
    public final AtomicBoolean secondFlag;

    public CommandListenerRunnable(ConnectedControllersManager connectedControllersManager, ConnectedControllersManager.AsyncCommand asyncCommand, AtomicBoolean atomicBoolean, ConnectedControllersManager.ConnectedControllerRecord connectedControllerRecord, AtomicBoolean atomicBoolean2) {
        this.manager = connectedControllersManager;
        this.command = asyncCommand;
        this.firstFlag = atomicBoolean;
        this.record = connectedControllerRecord;
        this.secondFlag = atomicBoolean2;
    }

    public final void run() {
        ConnectedControllersManager connectedControllersManager = this.manager;
        AtomicBoolean first = this.firstFlag;
        ConnectedControllersManager.ConnectedControllerRecord controllerRecord = this.record;
        AtomicBoolean second = this.secondFlag;
        Objects.requireNonNull(connectedControllersManager);
        // Once the command's future completes, hand the flags and record back to the manager
        this.command.run().addListener(() -> connectedControllersManager.OooO00o(first, controllerRecord, second), ListenerExecutor.INSTANCE);
    }
}
