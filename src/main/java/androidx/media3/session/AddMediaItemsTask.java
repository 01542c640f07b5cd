/*
 * Deferred action that adds media items to the owning session's player wrapper when run.
 */
package androidx.media3.session;

import androidx.media3.session.MediaSessionImpl;

import java.util.List;

public final class AddMediaItemsTask implements Runnable {

    public final MediaSessionImpl owner;

    public final int index;

    public final List items;

    public AddMediaItemsTask(MediaSessionImpl owner, int index, List items) {
        this.owner = owner;
        this.index = index;
        this.items = items;
    }

    @Override
    public void run() {
        // An index of -1 means append at the end; any other index is passed on as the insertion
        // position.
        if (this.index == -1) {
            this.owner.getPlayerWrapper().addMediaItems(this.items);
        } else {
            this.owner.getPlayerWrapper().addMediaItems(this.index, this.items);
        }
    }
}
