/*
 * A session task that applies a captured Rating for one controller by calling onSetRatingOnHandler
 * on the session and returning that call's result; the sequence number is accepted but not passed
 * on.
 */
package androidx.media3.session;

import androidx.media3.common.Rating;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;

public final class SetRatingTask implements SessionTask {

    public final Rating rating;

    public SetRatingTask(Rating rating) {
        this.rating = rating;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controller, int sequenceNumber) {
        Rating rating = this.rating;
        return sessionImpl.onSetRatingOnHandler(controller, rating);
    }
}
