/*
 * Pairs a session, a player task and a MediaItemsWithStartPosition into one Runnable so the player
 * work can run later. Running it passes the session's PlayerWrapper and the stored items to the
 * task.
 */
package androidx.media3.session;

/**
 * Runs a media-items-with-start-position task against the session's player, unless the session
 * was released before this ran.
 */
public final class RunMediaItemsTask implements Runnable {
    public final MediaSessionImpl impl;
    public final MediaItemsWithStartPositionPlayerTask task;
    public final MediaSession.MediaItemsWithStartPosition items;

    public RunMediaItemsTask(MediaSessionImpl impl, MediaItemsWithStartPositionPlayerTask task, MediaSession.MediaItemsWithStartPosition items) {
        this.impl = impl;
        this.task = task;
        this.items = items;
    }

    @Override
    public final void run() {
        // The check happens at run time, not at construction, and getPlayerWrapper is reached only
        // after it passes.
        if (!impl.isReleased()) {
            task.run(impl.getPlayerWrapper(), items);
        }
    }
}
