/*
 * Session-side task that sets a controller's media items and picks the start item and position
 * from the resetPosition flag. It returns whatever the session's handler returns and does not use
 * the sequence number.
 */
package androidx.media3.session;

import androidx.media3.common.C;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;

import java.util.List;

public final class SetMediaItemsWithResetSessionTask implements SessionTask {
    public final List items;
    public final boolean resetPosition;

    public SetMediaItemsWithResetSessionTask(List items, boolean resetPosition) {
        this.items = items;
        this.resetPosition = resetPosition;
    }

    /**
     * The player is queried only when resetPosition is false. For example, with the player on item
     * 2 at position 5000, the handler receives index 2 and position 5000.
     */
    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl impl, MediaSession.ControllerInfo controller, int sequenceNumber) {
        // Resetting passes index -1 with the C.TIME_UNSET position. Otherwise it keeps the
        // player's current item and position.
        return impl.onSetMediaItemsOnHandler(controller, this.items, this.resetPosition ? -1 : impl.getPlayerWrapper().getCurrentMediaItemIndex(), this.resetPosition ? C.TIME_UNSET : impl.getPlayerWrapper().getCurrentPosition());
    }
}
