/*
 * Stand-in for ijkplayer's IjkTrackInfo (tv.danmaku.ijk.media, not served): one track of the
 * source, typed 1 video, 2 audio, 3 text.
 */
package tv.danmaku.ijk.media.player.misc;

public class IjkTrackInfo {
    public final int trackType;

    public IjkTrackInfo(int trackType) {
        this.trackType = trackType;
    }

    public int getTrackType() {
        return trackType;
    }
}
