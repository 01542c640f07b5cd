/*
 * Adapts a media library session's application handler to the Executor interface, so each
 * submitted task runs through that handler.
 */
package androidx.media3.session;

import androidx.media3.common.util.Util;
import androidx.media3.session.MediaLibrarySessionImpl;

import java.util.concurrent.Executor;

public final class ApplicationHandlerExecutor implements Executor {
    public final MediaLibrarySessionImpl session;

    public ApplicationHandlerExecutor(MediaLibrarySessionImpl session) {
        this.session = session;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Util.postOrRun runs the task at once when already on the handler's thread and otherwise
        // posts it to the handler.
        Util.postOrRun(this.session.getApplicationHandler(), runnable);
    }
}
