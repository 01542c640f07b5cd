/*
 * Holds a controller, a media ID and a rating. On run it forwards them to the session's
 * setRatingWithMediaId, and the rating is serialized by Rating.toBundle at that moment.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Rating;
import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

/**
 * Remote task that sets a rating on a specific media item, named by its ID, in the session.
 */
public final class SetRatingWithMediaIdTask implements RemoteSessionTask {
    public final MediaControllerImplBase controller;
    public final String mediaId;
    public final Rating rating;

    /**
     * Nothing is checked here: a null rating fails only when run calls toBundle, and the media ID
     * is sent as given, even if null.
     */
    public SetRatingWithMediaIdTask(MediaControllerImplBase controller, String mediaId, Rating rating) {
        this.controller = controller;
        this.mediaId = mediaId;
        this.rating = rating;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        MediaControllerImplBase controller = this.controller;
        String mediaId = this.mediaId;
        Rating rating = this.rating;
        // The rating is sent over the binder as a Bundle, along with the controller stub and the
        // int passed to run. Binder failures surface as RemoteException.
        iMediaSession.setRatingWithMediaId(controller.controllerStub, seq, mediaId, rating.toBundle());
    }
}
