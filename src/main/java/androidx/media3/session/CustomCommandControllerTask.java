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

    public CustomCommandControllerTask(int i, SessionCommand sessionCommand, Bundle bundle) {
        this.sequenceNumber = i;
        this.command = sessionCommand;
        this.args = bundle;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        mediaControllerImplBase.onCustomCommand(this.sequenceNumber, this.command, this.args);
    }
}
