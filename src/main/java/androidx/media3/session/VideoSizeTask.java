/*
 * Remote controller task that notifies a controller callback of a new video size, tagged with the
 * seq supplied by the caller.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.VideoSize;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;

public final class VideoSizeTask implements MediaSessionImpl.RemoteControllerTask {
    public final VideoSize videoSize;

    public VideoSizeTask(VideoSize videoSize) {
        this.videoSize = videoSize;
    }

    public final void run(MediaSession.ControllerCb controllerCb, int seq) throws RemoteException {
        controllerCb.onVideoSizeChanged(seq, this.videoSize);
    }
}
