/*
 * Delivers a media item transition to one Player.Listener, passing the item and reason stored at
 * construction; the boxed reason is unboxed on the call, so a null reason throws.
 */
package com.lorretec;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class MediaItemTransitionEvent implements ListenerSet.Event {
    public final MediaItem mediaItem;
    public final Integer reason;

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onMediaItemTransition(this.mediaItem, this.reason);
    }

    public MediaItemTransitionEvent(MediaItem mediaItem, Integer reason) {
        this.mediaItem = mediaItem;
        this.reason = reason;
    }
}
