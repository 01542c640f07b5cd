package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.mygithub.TVPlayer5010_2.osdY2.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Play URLs through parses and spiders (J14). */
@RunWith(RobolectricTestRunner.class)
public class ParseTest {
    HttpServer server;
    /** Each request as "path?query Referer"; .webm paths play 3 minutes (with "short" 1 minute), others answer their body in bodies. */
    final List<String> requests = new CopyOnWriteArrayList<>();
    final Map<String, String> bodies = new HashMap<>();
    ActivityController<PlayActivity> player;

    @Before
    public void serve() throws Exception {
        // The 180000 ms video is the three-minute one and the 60000 ms video is the one-minute
        // "short" one.
        byte[] video = PlayerEngineTest.webm(320, 240, 180000);
        byte[] shortVideo = PlayerEngineTest.webm(320, 240, 60000);
        // Port 0 takes a free port, which url() reads back from the server address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // getRawQuery() is null when there is no query, so a bare path is logged and looked up
            // as "path?null"; a missing Referer is logged as "null".
            String request = path + "?" + exchange.getRequestURI().getRawQuery();
            requests.add(request + " " + exchange.getRequestHeaders().getFirst("Referer"));
            String text = bodies.get(request);
            // A .webm path always gets a video, whatever bodies holds. An unknown path gets 404
            // with length -1, which sends no body.
            byte[] body = path.endsWith(".webm") ? path.contains("short") ? shortVideo : video : text == null ? null : text.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) out.write(body);
            }
        });
        server.start();
        SourceConfig.release();
        // The rule reaches the app as the regex \.mp4 after Java and JSON escaping. A is listed
        // first and acts as the default parse until another one is chosen.
        SourceConfig.get().parseJson("", "{\"sites\":[{\"key\":\"web\",\"type\":1,\"api\":\"" + url("/api") + "\"},"
                + "{\"key\":\"js\",\"type\":3,\"api\":\"" + url("/site.js") + "\"}],\"flags\":[\"vip\"],"
                + "\"parses\":[{\"name\":\"A\",\"type\":1,\"url\":\"" + url("/a?url=") + "\"},"
                + "{\"name\":\"B\",\"type\":1,\"url\":\"" + url("/b?url=") + "\"},{\"name\":\"W\",\"type\":0,\"url\":\"" + url("/w?url=") + "\"}],"
                + "\"rules\":[{\"host\":\"ads.test\",\"rule\":[\"\\\\.mp4\"]}]}");
    }

    @After
    public void stop() {
        if (player != null) player.destroy();
        server.stop(0);
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Opens the player on episode 1 of a site's line, as the detail page does. */
    PlayActivity open(String site, String flag, String... urls) {
        // urls needs at least two entries, one per episode; playFlag picks the line the player
        // opens.
        VodInfo info = new VodInfo();
        info.id = "v1";
        info.name = "Film";
        info.sourceKey = site;
        info.seriesFlags.add(new VodInfo.VodSeriesFlag(flag));
        info.seriesMap.put(flag, Arrays.asList(new VodInfo.VodSeries("第1集", urls[0]), new VodInfo.VodSeries("第2集", urls[1])));
        info.playFlag = flag;
        App.getInstance().vodInfo = info;
        player = Robolectric.buildActivity(PlayActivity.class).setup();
        return player.get();
    }

    @Test
    public void episodeOfParseFlagPlaysUrlOfJsonParse() throws Exception {
        bodies.put("/a?url=http://v.test/1.html", "{\"url\":\"" + url("/real1.webm") + "\"}");
        PlayActivity activity = open("web", "vip", "http://v.test/1.html", "http://v.test/2.html");
        PlayerScreenTest.waitFor(() -> activity.videoView.isPlaying());
        // Exactly two requests are expected: the parse with the page URL appended, then the URL it
        // returned, neither of them with a Referer.
        assertEquals(Arrays.asList("/a?url=http://v.test/1.html null", "/real1.webm?null null"), requests);
    }

    @Test
    public void parseReplyWithoutUrlOrWithVideoUnderTwoMinutesFailsAndAnotherParseCanBeChosen() throws Exception {
        // A answers without a url field.
        bodies.put("/a?url=http://v.test/1.html", "{\"msg\":\"no\"}");
        bodies.put("/b?url=http://v.test/1.html", "{\"url\":\"" + url("/short2.webm") + "\"}");
        PlayActivity activity = open("web", "vip", "http://v.test/1.html", "http://v.test/2.html");
        PlayerScreenTest.waitFor(() -> ShadowToast.getLatestToast() != null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("解析失败，无法下载", toast.getText().toString());
        // B is not tried on its own after A fails; a parse is chosen from the adapter below.
        assertEquals(1, requests.size());
        ParseAdapter parses = activity.controller.parseAdapter;
        parses.onItemClickListener.onItemClick(parses, activity.controller, 1);
        // 屏蔽小于2分钟的解析视频 (on by default): B's video of a minute fails the same way; off, it plays
        PlayerScreenTest.waitFor(() -> ShadowToast.shownToastCount() == 2);
        // Index 1 is B's request and index 2 its one-minute video.
        assertEquals("/short2.webm?null null", requests.get(2));
        assertFalse(activity.videoView.isPlaying());
        CacheSettings.put("forbid_2min_video", false);
        parses.onItemClickListener.onItemClick(parses, activity.controller, 1);
        PlayerScreenTest.waitFor(() -> activity.videoView.isPlaying());
        // With the setting off, B is asked again at index 3 and its video at index 4 plays; the
        // parse chosen last becomes the default.
        assertEquals("/short2.webm?null null", requests.get(4));
        assertEquals("B", SourceConfig.get().defaultParse.getName());
        assertFalse(parses.getItem(0).isDefault());
    }

    @Test
    public void scriptSiteAnswerPlaysWithItsHeaderOrGoesThroughTheParse() throws Exception {
        // play() returns parse 1 only when the line's flag is among the parse flags, with the id
        // as the URL and a Referer header.
        bodies.put("/site.js?null", "function init(ext) {}\nfunction play(flag, id, flags) { return JSON.stringify("
                + "{parse: flags.indexOf(flag) >= 0 ? 1 : 0, url: id, header: {Referer: 'http://site.test/'}}); }\n");
        bodies.put("/a?url=" + url("/p2.html"), "{\"url\":\"" + url("/real2.webm") + "\"}");
        PlayActivity activity = open("js", "line", url("/s1.webm"), url("/p2.html"));
        PlayerScreenTest.waitFor(() -> activity.videoView.isPlaying());
        // line is not a parse flag yet, so episode 1 plays straight from the script's URL, sent
        // with its Referer.
        assertEquals("/s1.webm?null http://site.test/", requests.get(requests.size() - 1));
        SourceConfig.get().vipParseFlags.add("line");
        // Once line is a parse flag, episode 2 goes through the default parse A, and the parse
        // request carries no Referer.
        activity.controller.findViewById(R.id.play_next).performClick();
        PlayerScreenTest.waitFor(() -> requests.get(requests.size() - 1).startsWith("/real2.webm"));
        assertEquals("/a?url=" + url("/p2.html") + " null", requests.get(requests.size() - 2));
    }

    @Test
    public void webParseFallsBackFromCrosswalkAndPlaysFirstMediaThatIsNoAdNorUnderTwoMinutes() throws Exception {
        // With parse_webview off, the test expects the toast below and the system WebView in place
        // of the other engine.
        CacheSettings.put("parse_webview", false);
        // W, the web-type parse, becomes the default, so the episode page is loaded in the
        // WebView.
        SourceConfig.get().setDefaultParse(SourceConfig.get().parseBeanList.get(2));
        PlayActivity activity = open("web", "vip", "http://v.test/1.html", "http://v.test/2.html");
        assertEquals("XWalkView不兼容，已替换为系统自带WebView", ShadowToast.getTextOfLatestToast());
        assertEquals(url("/w?url=http://v.test/1.html"), shadowOf(activity.webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // ad.mp4 matches the ads.test rule and gets a replacement response instead of being
        // loaded.
        assertNotNull(client.shouldInterceptRequest(activity.webView, request("http://ads.test/ad.mp4")));
        // The first media URL is taken and fetched by the player. The next one, arriving while
        // that check runs, passes through and is never fetched, as the request log shows.
        assertNull(client.shouldInterceptRequest(activity.webView, request(url("/short.webm"))));
        assertNull(client.shouldInterceptRequest(activity.webView, request(url("/later.webm"))));
        // a video under 2 minutes is no episode: the page's next media request plays
        PlayerScreenTest.waitFor(() -> !activity.sniffed);
        // sniffed is back to false once the short video is rejected, so this request is taken and
        // played.
        assertNull(client.shouldInterceptRequest(activity.webView, request(url("/m.webm"))));
        PlayerScreenTest.waitFor(() -> activity.videoView.isPlaying());
        // Both fetched videos carry the page request's Referer, and the episode index stays 0.
        assertEquals(Arrays.asList("/short.webm?null http://v.test/", "/m.webm?null http://v.test/"), requests);
        assertEquals(0, activity.fragment.vodInfo.playIndex);
    }

    @Test
    public void parsePageDialogsAreAnsweredSoItsScriptGoesOn() {
        // Both chrome clients are checked with the same three dialogs.
        for (WebChromeClient client : new WebChromeClient[]{new PlayWebChromeClient(null), new QuietWebChromeClient(null)}) {
            List<JsResult> confirmed = new ArrayList<>();
            JsResult alert = new JsResult(confirmed::add), confirm = new JsResult(confirmed::add);
            JsPromptResult prompt = new JsPromptResult(confirmed::add);
            client.onJsAlert(null, "", "", alert);
            client.onJsConfirm(null, "", "", confirm);
            client.onJsPrompt(null, "", "", "", prompt);
            // Only the alert reaches the receiver, so it counts as confirmed; confirm and prompt
            // are cancelled, and the page's script goes on without an answer.
            assertEquals(Arrays.asList(alert), confirmed);
            assertTrue(shadowOf(confirm).wasCancelled() && shadowOf(prompt).wasCancelled());
        }
    }

    static WebResourceRequest request(String url) {
        // A GET subresource request carrying the Referer that the sniff test expects to see passed
        // on.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.singletonMap("Referer", "http://v.test/"); }
        };
    }
}
