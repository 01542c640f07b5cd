package com.lorretec;

import java.io.Serializable;

public class SubtitleCue implements Serializable {

    public SubtitleTime end;

    public SubtitleRegion region;

    public SubtitleTime start;

    public SubtitleStyle style;

    /**
     * Content starts empty rather than null. Times, region and style start null.
     */
    public String content = "";
}
