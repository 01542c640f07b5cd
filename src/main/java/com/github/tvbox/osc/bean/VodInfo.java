/*
 * Turns a site's Movie.Video into a playable detail. setVideo copies the ids and text, then builds
 * one VodSeriesFlag and one VodSeries list per line, kept in seriesFlags and in seriesMap by flag
 * name. playFlag and playIndex pick the episode that getPlayUrl returns, and reverse flips episode
 * order in place.
 */
package com.github.tvbox.osc.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/** A video's detail as shown and played: its lines (flags), the episodes of each, and what plays now. */
public class VodInfo implements Serializable {
    public String id;
    public String name;
    public String sourceKey;
    public String des;
    public ArrayList<VodSeriesFlag> seriesFlags = new ArrayList<>();
    /**
     * Keyed by flag name in insertion order, matching seriesFlags. If two lines share a flag, the
     * later list replaces the earlier one, while seriesFlags holds both names.
     */
    public LinkedHashMap<String, List<VodSeries>> seriesMap = new LinkedHashMap<>();
    /** The line playing now and the episode's index in it. */
    public String playFlag;
    public int playIndex;
    public boolean reverseSort;
    /** A history row: the episode and position played last, and whether the row was opened. */
    public String playNote;
    public boolean hasClicked;

    /** Takes a site's video and its play lines; the first line is played. */
    public void setVideo(Movie.Video video) {
        id = video.id;
        name = video.name;
        sourceKey = video.sourceKey;
        des = video.des;
        // Uses a prepared urlBean when the video carries one, as after a torrent parse; otherwise
        // it parses the raw strings.
        Movie.Video.UrlBean urlBean = video.urlBean != null ? video.urlBean : new Movie.Video.UrlBean(video.playFrom, video.playUrl);
        // Appends to both collections, so a second call on the same object adds its lines again.
        for (Movie.Video.UrlBean.UrlInfo info : urlBean.infoList) {
            List<VodSeries> series = new ArrayList<>();
            for (Movie.Video.UrlBean.UrlInfo.InfoBean bean : info.beanList) {
                series.add(new VodSeries(bean.name, bean.url));
            }
            seriesFlags.add(new VodSeriesFlag(info.flag));
            seriesMap.put(info.flag, series);
        }
        // Only fills a missing playFlag, so a flag set beforehand survives.
        if (playFlag == null && !seriesFlags.isEmpty()) {
            playFlag = seriesFlags.get(0).name;
        }
    }

    /** Reverses the episodes of every line. */
    public void reverse() {
        // Indices are not adjusted: with five episodes, playIndex 1 now points at what was index
        // 3.
        for (List<VodSeries> series : seriesMap.values()) {
            Collections.reverse(series);
        }
    }

    public String getPlayUrl() {
        // Needs playFlag to be a key of seriesMap and playIndex to lie within its list; otherwise
        // this throws.
        return seriesMap.get(playFlag).get(playIndex).url;
    }

    /** A line of the video. */
    public static class VodSeriesFlag implements Serializable {
        public String name;
        public boolean selected;

        public VodSeriesFlag(String name) {
            this.name = name;
        }
    }

    /** An episode of a line. */
    public static class VodSeries implements Serializable {
        public String name;
        public String url;
        public boolean selected;

        public VodSeries(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }
}
