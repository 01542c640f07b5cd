/*
 * Checks that VodInfo.setVideo splits playFrom and playUrl on $$$ into lines, and splits each
 * line's list on # into episodes written as name$url.
 */
package com.github.tvbox.osc.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A site's play URLs become lines and episodes. */
public class VodInfoTest {

    private static VodInfo detail() {
        Movie.Video video = new Movie.Video();
        video.id = "7";
        video.sourceKey = "site";
        video.playFrom = "lineA$$$lineB";
        video.playUrl = "Ep1$http://h/a1.m3u8#Ep2$http://h/a2.m3u8#Ep3$http://h/a3.m3u8$$$http://h/b1.mp4";
        VodInfo info = new VodInfo();
        info.setVideo(video);
        return info;
    }

    @Test
    public void playUrlsBecomeLinesAndEpisodes() {
        VodInfo info = detail();
        assertEquals(2, info.seriesFlags.size());
        assertEquals("lineB", info.seriesFlags.get(1).name);
        assertEquals("lineA", info.playFlag);
        assertEquals("Ep3", info.seriesMap.get("lineA").get(2).name);
        // A line entry without a $ takes its URL as its episode name.
        assertEquals("http://h/b1.mp4", info.seriesMap.get("lineB").get(0).name);
        // playIndex 1 on the default lineA picks the second episode, Ep2.
        info.playIndex = 1;
        assertEquals("http://h/a2.m3u8", info.getPlayUrl());
    }
}
