/*
 * Models a site's list answer for Gson. A page holds videos, and each video keeps its raw
 * vod_play_from and vod_play_url strings. UrlBean parses those strings into lines (UrlInfo) and
 * episodes (InfoBean). Lines pair up by position: the i-th flag goes with the i-th URL group.
 * Every nested class is Serializable, which a Video needs in order to serialize with its urlBean.
 */
package com.github.tvbox.osc.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A page of a site's video list; the JSON list answer keeps its videos under "list". */
public class Movie implements Serializable {
    @SerializedName("list")
    public List<Video> videoList;
    /** The page of the answer and the number of pages; 0 when the answer does not tell. */
    public int page;
    public int pagecount;

    /** One video of a site's answer, with its play lines. */
    public static class Video implements Serializable {
        @SerializedName("vod_id")
        public String id;
        @SerializedName("vod_name")
        public String name;
        @SerializedName("vod_content")
        public String des;
        @SerializedName("vod_tag")
        public String tag;
        @SerializedName("vod_play_from")
        public String playFrom;
        @SerializedName("vod_play_url")
        public String playUrl;
        /** Key of the site the video came from. */
        public String sourceKey;
        /** The play lines; when an answer leaves it empty, it is built from playFrom and playUrl. */
        public UrlBean urlBean;

        /**
         * The literal comes first, so a null tag gives false instead of throwing.
         */
        public boolean isFolder() {
            return "folder".equals(tag);
        }

        /** Play lines: flags split by "$$$", episodes by "#", each "name$url". */
        public static class UrlBean implements Serializable {
            public List<UrlInfo> infoList = new ArrayList<>();

            public UrlBean(String playFrom, String playUrl) {
                if (playFrom == null || playUrl == null) {
                    // Missing strings leave infoList empty rather than null.
                    return;
                }
                // $ is special in a regex, hence the escapes. String.split also drops trailing
                // empty parts, so "a$$$" yields just ["a"].
                String[] flags = playFrom.split("\\$\\$\\$");
                String[] urls = playUrl.split("\\$\\$\\$");
                // Stops at the shorter array: flags "A$$$B" with urls "x$u" give one line, A, and
                // B is dropped.
                for (int i = 0; i < flags.length && i < urls.length; i++) {
                    infoList.add(new UrlInfo(flags[i], urls[i]));
                }
            }

            /** One line (flag) and its episodes. */
            public static class UrlInfo implements Serializable {
                public String flag;
                public String urls;
                public List<InfoBean> beanList = new ArrayList<>();

                public UrlInfo(String flag, String urls) {
                    this.flag = flag;
                    this.urls = urls;
                    // An empty item, as "##" produces, is skipped. urls must not be null; the
                    // UrlBean constructor never passes null.
                    for (String item : urls.split("#")) {
                        if (item.isEmpty()) {
                            continue;
                        }
                        int split = item.indexOf('$');
                        beanList.add(split < 0 ? new InfoBean(item, item) : new InfoBean(item.substring(0, split), item.substring(split + 1)));
                    }
                }

                /** One episode: its name and play URL. */
                public static class InfoBean implements Serializable {
                    public String name;
                    public String url;

                    public InfoBean(String name, String url) {
                        this.name = name;
                        this.url = url;
                    }
                }
            }
        }
    }
}
