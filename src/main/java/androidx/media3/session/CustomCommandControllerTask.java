/*
 * Holds a custom command received for a controller, with its arguments and sequence number, until
 * the stub runs the task against the controller implementation. Running it makes exactly one call
 * and adds no checks, so a null command or bundle reaches the controller unchanged.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.session.MediaControllerImplBase;
import androidx.media3.session.MediaControllerStub;
import androidx.media3.session.SessionCommand;

/**
 * Controller-side task that hands the sequence number, command and arguments unchanged to
 * onCustomCommand.
 */
public final class CustomCommandControllerTask implements ControllerTask {
    public final int sequenceNumber;
    public final SessionCommand command;
    public final Bundle args;

    public CustomCommandControllerTask(int sequenceNumber, SessionCommand sessionCommand, Bundle args) {
        this.sequenceNumber = sequenceNumber;
        this.command = sessionCommand;
        this.args = args;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        mediaControllerImplBase.onCustomCommand(this.sequenceNumber, this.command, this.args);
    }
}
