/*
 * Stand-in for the Aliyun player's MediaInfo (com.aliyun.player.nativeclass, not served).
 */
package com.aliyun.player.nativeclass;

import java.util.List;

public class MediaInfo {
    public final List<TrackInfo> trackInfos;

    public MediaInfo(List<TrackInfo> trackInfos) {
        this.trackInfos = trackInfos;
    }

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }
}
