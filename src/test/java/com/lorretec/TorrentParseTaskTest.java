/*
 * Tests that a torrent link becomes play entries for the torrent's video files, whether given
 * directly, inside a thunder link, or as a magnet. TestServer serves a bencoded torrent with two
 * video files and one text file. parse wraps a link as one episode "EP1$link", runs
 * TorrentParseTask on the test thread and gathers its callbacks into a map. The detail-page test
 * instead feeds the link through a site's detail API and reads the episode list that
 * DetailActivity builds.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.util.Base64;

import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J24: an episode whose link is a torrent (directly or inside a thunder link) becomes one play entry
// per video file of the torrent served on 127.0.0.1; on the detail page, one episode each.
@RunWith(RobolectricTestRunner.class)
public class TorrentParseTaskTest {
    /**
     * Bencoded torrent: an info dictionary whose files list has three 3-byte files, at paths
     * Episode 1/a.mp4, b.mkv and note.txt, with name show, piece length 16384 and empty pieces.
     * The tests expect only a.mp4 and b.mkv, each named by its last path part.
     */
    private static final byte[] TORRENT = ("d4:infod5:filesl"
            + "d6:lengthi3e4:pathl9:Episode 15:a.mp4ee" + "d6:lengthi3e4:pathl5:b.mkvee"
            + "d6:lengthi3e4:pathl8:note.txteee" + "4:name4:show12:piece lengthi16384e6:pieces0:ee")
            .getBytes(StandardCharsets.UTF_8);
    private TestServer server;
    private String torrentUrl;

    @Before
    public void serve() throws Exception {
        server = new TestServer();
        // TestServer sends bodies as UTF-8 text. The torrent is all ASCII with empty pieces, so
        // its bytes arrive unchanged.
        server.bodies.put("/show.torrent", new String(TORRENT, StandardCharsets.UTF_8));
        torrentUrl = server.url("/show.torrent");
    }

    @After
    public void stop() {
        server.server.stop(0);
    }

    /**
     * run is called directly, and the result is read as soon as it returns, so the test relies on
     * the callbacks having fired by then. Success entries are merged under their own keys, and an
     * error is stored under its code, for example -1 for the magnet link.
     */
    private Map<Object, Object> parse(String url) {
        Movie.Video.UrlBean urlBean = new Movie.Video.UrlBean("bt", "EP1$" + url);
        Map<Object, Object> result = new HashMap<>();
        new TorrentParseTask(urlBean, new ArrayList(), new HashMap(), new DownloadUtils.DownloadCallback() {
            public void onSuccess(Map resultMap) {
                result.putAll(resultMap);
            }

            public void onError(int code, String msg) {
                result.put(code, msg);
            }
        }).run();
        return result;
    }

    // The detail page of a JSON list-API site's video whose episode is the torrent: one episode per video file.
    @Test
    public void detailPageListsTheTorrentsFiles() throws Exception {
        // Drops any loaded config, so the parsed one holds only this site, keyed "site", whose api
        // is the test server's /api.
        SourceConfig.release();
        SourceConfig.get().parseJson("", "{\"sites\":[{\"key\":\"site\",\"type\":1,\"api\":\"" + server.url("/api") + "\"}]}");
        // Keyed with the exact query, so DetailActivity must request ac=detail&ids=5 in that order
        // to get this body. Any other query falls back to "/api", which has no body and gets a
        // 404.
        server.bodies.put("/api?ac=detail&ids=5", "{\"list\":[{\"vod_id\":\"5\",\"vod_name\":\"Show\",\"vod_play_from\":\"bt\",\"vod_play_url\":\"EP1$" + torrentUrl + "\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("id", "5").putExtra("sourceKey", "site");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // Two series are expected: the torrent's two video files, with the text file left out.
        TestServer.waitFor(() -> detail.seriesAdapter.data.size() == 2);
        List<String> names = new ArrayList<>();
        // Digits are masked because the number after tvbox-torrent: depends on how many torrent
        // files earlier tests registered.
        for (Object item : detail.seriesAdapter.data) names.add(((VodInfo.VodSeries) item).name + "$" + ((VodInfo.VodSeries) item).url.replaceAll("\\d+", "N"));
        assertEquals(List.of("a.mp4$tvbox-torrent:N", "b.mkv$tvbox-torrent:N"), names);
    }

    @Test
    public void thunderLinkIsDecodedToItsTorrent() {
        String thunder = "thunder://" + Base64.encodeToString(("AA" + torrentUrl + "ZZ").getBytes(), Base64.NO_WRAP);
        // New files are expected to be numbered from the list's current size, so a.mp4 gets first
        // and b.mkv gets first + 1. The entries are joined by '#' under success key 0.
        int first = DownloadUtils.torrentFiles.size();
        assertEquals("a.mp4$tvbox-torrent:" + first + "#b.mkv$tvbox-torrent:" + (first + 1), parse(thunder).get(0));
        // A magnet link is expected to produce the error callback with code -1 and the
        // empty-file-list message.
        assertEquals("文件列表为空!", parse("magnet:?xt=urn:btih:0123456789abcdef0123456789abcdef01234567").get(-1));
    }
}
