// Stand-in for media3-exoplayer-rtsp's RtspMediaPeriod (the RTSP module is not served): only the
// listener type that the RTSP copies name.
package androidx.media3.exoplayer.rtsp;

final class RtspMediaPeriod {
    interface Listener {
    }
}
