/*
 * Stand-in for the Aliyun player's TrackInfo (com.aliyun.player.nativeclass, not served).
 */
package com.aliyun.player.nativeclass;

public class TrackInfo {
    public enum Type {
        TYPE_VIDEO, TYPE_AUDIO, TYPE_SUBTITLE, TYPE_VOD
    }

    public final Type type;
    public final int videoBitrate;

    public TrackInfo(Type type, int videoBitrate) {
        this.type = type;
        this.videoBitrate = videoBitrate;
    }

    public Type getType() {
        return type;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    /** Only the Aliyun VOD service names definitions; a plain URL source has none. */
    public String getVodDefinition() {
        return "";
    }
}
