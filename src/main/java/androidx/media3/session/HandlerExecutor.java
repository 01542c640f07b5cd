/*
 * Runs each task on the library session's application handler through Util.postOrRun, which runs
 * it at once when the caller is already on that handler's thread and posts it otherwise.
 */
package androidx.media3.session;

import androidx.media3.common.util.Util;
import androidx.media3.session.MediaLibrarySessionImpl;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final MediaLibrarySessionImpl sessionImpl;

    public HandlerExecutor(MediaLibrarySessionImpl sessionImpl) {
        this.sessionImpl = sessionImpl;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        Util.postOrRun(this.sessionImpl.getApplicationHandler(), runnable);
    }
}
