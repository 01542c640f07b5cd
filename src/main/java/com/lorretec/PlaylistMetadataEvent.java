/*
 * A ListenerSet event that hands the metadata captured at construction to
 * onPlaylistMetadataChanged of each Player.Listener it is invoked with. Any other listener type
 * fails the cast.
 */
package com.lorretec;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlaylistMetadataEvent implements ListenerSet.Event {
    public final MediaMetadata metadata;

    public PlaylistMetadataEvent(MediaMetadata metadata) {
        this.metadata = metadata;
    }

    public final void invoke(Object listener) {
        MediaMetadata metadata = this.metadata;
        ((Player.Listener) listener).onPlaylistMetadataChanged(metadata);
    }
}
