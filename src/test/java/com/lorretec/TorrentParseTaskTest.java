package com.lorretec;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import com.github.tvbox.osc.bean.Movie;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// An episode whose link is a torrent (directly or inside a thunder link) becomes one play entry
// per video file of the torrent served on 127.0.0.1.
@RunWith(RobolectricTestRunner.class)
public class TorrentParseTaskTest {
    private static final byte[] TORRENT = ("d4:infod5:filesl"
            + "d6:lengthi3e4:pathl9:Episode 15:a.mp4ee" + "d6:lengthi3e4:pathl5:b.mkvee"
            + "d6:lengthi3e4:pathl8:note.txteee" + "4:name4:show12:piece lengthi16384e6:pieces0:ee")
            .getBytes(StandardCharsets.UTF_8);
    private HttpServer server;
    private String torrentUrl;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/show.torrent", exchange -> {
            exchange.sendResponseHeaders(200, TORRENT.length);
            exchange.getResponseBody().write(TORRENT);
            exchange.close();
        });
        server.start();
        torrentUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/show.torrent";
    }

    @After
    public void stop() {
        server.stop(0);
    }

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

    @Test
    public void torrentFileBecomesOnePlayEntryPerVideoFile() {
        int first = DownloadUtils.torrentFiles.size();
        assertEquals("a.mp4$tvbox-torrent:" + first + "#b.mkv$tvbox-torrent:" + (first + 1), parse(torrentUrl).get(0));
    }

    @Test
    public void thunderLinkIsDecodedToItsTorrent() {
        String thunder = "thunder://" + Base64.encodeToString(("AA" + torrentUrl + "ZZ").getBytes(), Base64.NO_WRAP);
        int first = DownloadUtils.torrentFiles.size();
        assertEquals("a.mp4$tvbox-torrent:" + first + "#b.mkv$tvbox-torrent:" + (first + 1), parse(thunder).get(0));
        assertEquals("文件列表为空!", parse("magnet:?xt=urn:btih:0123456789abcdef0123456789abcdef01234567").get(-1));
    }
}
