// Stand-in for media3-exoplayer-rtsp's RtspMessageChannel (the RTSP module is not served): only the
// listener type that the RTSP copies name.
package androidx.media3.exoplayer.rtsp;

final class RtspMessageChannel {
    interface MessageListener {
    }
}
