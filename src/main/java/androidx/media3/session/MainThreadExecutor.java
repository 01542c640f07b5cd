/*
 * Runs each submitted command on the session's application handler thread through Util.postOrRun,
 * so code that expects a plain Executor can target that thread.
 */
package androidx.media3.session;

import androidx.media3.common.util.Util;
import androidx.media3.session.MediaLibrarySessionImpl;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final MediaLibrarySessionImpl sessionImpl;

    @Override
    public final void execute(Runnable command) {
        MediaLibrarySessionImpl sessionImpl = this.sessionImpl;
        // postOrRun runs the command at once when the caller is already on the handler's thread,
        // and otherwise posts it to run later.
        Util.postOrRun(sessionImpl.getApplicationHandler(), command);
    }

    public MainThreadExecutor(MediaLibrarySessionImpl sessionImpl) {
        this.sessionImpl = sessionImpl;
    }
}
