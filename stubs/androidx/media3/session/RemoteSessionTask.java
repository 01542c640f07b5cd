// Stand-in for MediaControllerImplBase's private RemoteSessionTask (same method), which the session
// task copies in this package implement.
package androidx.media3.session;

import android.os.RemoteException;

public interface RemoteSessionTask {
    void run(IMediaSession iMediaSession, int seq) throws RemoteException;
}
