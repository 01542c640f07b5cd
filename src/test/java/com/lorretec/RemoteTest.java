/*
 * Tests the app's local remote-control server from a phone's side, with a TestServer supplying a
 * config of one site and OkHttp sending the phone's requests. setUp points the config URL at the
 * test server, grants storage permissions, starts HomeActivity and waits until it has two
 * fragments and ServerManager holds it. Each remote action is then sent with send, and its effect
 * is read from the activity that home starts next, taken with started, or from saved settings and
 * dialogs.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.github.tvbox.osc.bean.LiveSourceBean;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.activity.PushActivity;
import com.github.tvbox.osc.ui.activity.SearchActivity;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** J20: a phone's requests to the app's local server on 127.0.0.1, started at home, reach the search, the detail page, the live-source list and the user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
public class RemoteTest {
    TestServer server;
    HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        SourceConfig.release();
        CacheSettings.put("api_url", server.url("/config.json"));
        // One site of type 1 whose api is the test server's /a, which answers with one category.
        server.bodies.put("/config.json", "{\"sites\":[{\"key\":\"a\",\"name\":\"Site A\",\"type\":1,\"api\":\"" + server.url("/a") + "\"}]}");
        server.bodies.put("/a", "{\"class\":[{\"type_id\":1,\"type_name\":\"Films\"}]}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The fragments must exist for openTab, and ServerManager must hold this home, because
        // pushed actions are read back from the activities it starts.
        TestServer.waitFor(() -> home.fragments.size() == 2 && ServerManager.homeActivity == home);
    }

    @After
    public void tearDown() {
        server.server.stop(0);
    }

    // Posts a form to the address (or asks for it with no fields): "code body".
    static String send(String url, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Fields are read in name, value pairs.
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request.Builder request = new Request.Builder().url(url);
        // With no fields the request is a plain GET; otherwise it is a POST of the form.
        try (Response response = new OkHttpClient().newCall(fields.length == 0 ? request.build() : request.post(form.build()).build()).execute()) {
            // The reply is the code and the body joined by a space, for example "200 ok".
            return response.code() + " " + response.body().string();
        }
    }

    static Intent started(HomeActivity home) throws Exception {
        // Pushed actions start their activity from home asynchronously, so the test waits before
        // taking it.
        TestServer.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    // The search keyboard's key 0 shows the address as text and QR code; its page's forms push a word to the search,
    // an address to the detail page (as does an address pasted on the push screen), and a live source to the front of the saved live sources.
    @Test
    public void remoteInput() throws Exception {
        ((HomePageFragment) home.fragments.get(0)).openTab(HomeTabs.SEARCH);
        // The search tab starts SearchActivity from home, and its intent builds the screen here.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        SearchTest.click(search.keyboard.keyList, 0);
        QrCodeDialog qr = (QrCodeDialog) ShadowDialog.getLatestDialog();
        // The address is taken from the second line of the dialog text.
        String address = qr.addressView.getText().toString().split("\n")[1];
        assertTrue(address, address.matches("http://127\\.0\\.0\\.1:\\d+/"));
        assertNotNull(qr.qrCodeView.getDrawable());
        String page = send(address);
        assertTrue(page, page.contains("name=\"do\" value=\"search\""));

        // The word reaches a new search screen and is searched on site a, which shows up as a
        // /a?wd= request.
        assertEquals("200 ok", send(address + "action", "do", "search", "word", "海上"));
        search = Robolectric.buildActivity(SearchActivity.class, started(home)).setup().get();
        assertEquals("海上", search.searchInput.getText().toString());
        TestServer.waitFor(() -> server.requests.stream().anyMatch(r -> r.startsWith("/a?wd=")));

        String video = server.url("/v.mp4");
        assertEquals("200 ok", send(address + "action", "do", "push", "url", video));
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, started(home)).setup().get();
        assertEquals(video, detail.vodInfo.getPlayUrl());
        // A pasted address with spaces around it is trimmed and passed on as the id extra.
        PushActivity push = Robolectric.buildActivity(PushActivity.class).setup().get();
        ((ClipboardManager) push.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("id", " " + video + " "));
        push.findViewById(R.id.tvPaste).performClick();
        assertEquals(video, shadowOf(push).getNextStartedActivity().getStringExtra("id"));

        String live = server.url("/tv.m3u");
        // The live source goes to the front of the saved history, and the live-source dialog lists
        // it first.
        assertEquals("200 ok", send(address + "action", "do", "live", "name", "TV", "url", live));
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LiveSourceDialog);
        assertEquals(live, CacheSettings.getList("live_source_url_history", LiveSourceBean.class).get(0).getSourceUrl());
        assertEquals("TV", ((LiveSourceDialog) ShadowDialog.getLatestDialog()).mAdapter.data.get(0).getSourceName());
    }

    // An unknown path or action is not found; a message asks the user, whose refusal is the reply.
    @Test
    public void remoteRules() throws Exception {
        String address = AddressProvider.getInstance().getAddress(false);
        assertEquals("404 not found", send(address + "nothing"));
        // An unknown do value answers 404, like an unknown path.
        assertEquals("404 not found", send(address + "action", "do", "reboot"));

        // The message request waits for the user's answer, so it runs on another thread while the
        // test answers the dialog.
        FutureTask<String> reply = new FutureTask<>(() -> send(address + "action", "do", "message", "text", "Hello"));
        new Thread(reply).start();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipDialog);
        TipDialog tip = (TipDialog) ShadowDialog.getLatestDialog();
        assertEquals("Hello", ((TextView) tip.findViewById(R.id.tipInfo)).getText().toString());
        // The right button cancels, and that refusal becomes the response body, read with a 10 s
        // limit.
        tip.findViewById(R.id.rightBtn).performClick();
        assertEquals("200 对方已经收到消息，但是点击了取消", reply.get(10, TimeUnit.SECONDS));
    }
}
