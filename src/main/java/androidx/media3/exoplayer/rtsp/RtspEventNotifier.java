/*
 * Static hook taking an RTSP media period listener; its body is empty.
 */
package androidx.media3.exoplayer.rtsp;

import androidx.media3.exoplayer.rtsp.RtspMediaPeriod;

public final class RtspEventNotifier {
    public static void notifyRtspSourceReady(RtspMediaPeriod.Listener listener) {
    }
}
