/*
 * Checks how the started HomeActivity loads the config named by api_url, and how the API history
 * and store-house dialogs change which config is used. setUp serves a config with two sites, a
 * parse, a live entry and a flag, an empty config, and a store file whose one line points back at
 * that config. The static helpers wait for a list row to be laid out before clicking one of its
 * views, and press the positive button of the latest alert dialog; SettingsTest reuses the row
 * click.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.bean.MoreSourceBean;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J01: the started app loads the config that the API URL names; the API history and store-house dialogs keep the user's changes. */
@RunWith(RobolectricTestRunner.class)
public class SourceConfigTest {
    TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        SourceConfig.release();
        // Site two is type 3 with searchable 0; the first parse and the "qq" flag are read back by
        // the first test.
        server.bodies.put("/config.json", "{\"sites\":[{\"key\":\"one\",\"name\":\"Site One\",\"type\":1,\"api\":\"" + server.url("/api")
                + "\"},{\"key\":\"two\",\"name\":\"Site Two\",\"type\":3,\"api\":\"csp_Two\",\"searchable\":0}],"
                + "\"parses\":[{\"name\":\"P\",\"url\":\"" + server.url("/parse?url=") + "\"}],\"lives\":[{\"name\":\"L\",\"url\":\"" + server.url("/live.txt") + "\"}],\"flags\":[\"qq\"]}");
        server.bodies.put("/empty.json", "{\"sites\":[]}");
        // The store file's only line, "Line A", leads to the config above, so opening the repo
        // reaches it.
        server.bodies.put("/store.json", "{\"urls\":[{\"name\":\"Line A\",\"url\":\"" + server.url("/config.json") + "\"}]}");
    }

    @After
    public void tearDown() {
        server.server.stop(0);
    }

    /**
     * Entries that came from a repo's lines get " (server)", e.g. config + " (server)", so the
     * saved list shows where each entry came from.
     */
    static List<String> urls(List<MoreSourceBean> beans) {
        List<String> urls = new ArrayList<>();
        for (MoreSourceBean bean : beans) {
            urls.add(bean.getSourceUrl() + (bean.isServer() ? " (server)" : ""));
        }
        return urls;
    }

    static void click(RecyclerView list, int row, int id) throws Exception {
        // getChildAt counts laid-out children, so "row" means a visible row, and the wait ensures
        // it exists.
        TestServer.waitFor(() -> list.getChildCount() > row);
        list.getChildAt(row).findViewById(id).performClick();
    }

    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appLoadsConfigAndKeepsHistoryAndRepos() throws Exception {
        String config = server.url("/config.json");
        String old = server.url("/old.json");
        MoreSourceBean oldBean = new MoreSourceBean();
        oldBean.setSourceUrl(old);
        ArrayList<MoreSourceBean> history = new ArrayList<>();
        history.add(oldBean);
        // A history holding only the old URL, plus home_api "two", which picks the home site.
        CacheSettings.put("api_history_list", history);
        CacheSettings.put("api_url", config);
        CacheSettings.put("home_api", "two");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView title = home.findViewById(R.id.tvName);
        // The title shows the chosen home site's name once the config has loaded.
        TestServer.waitFor(() -> "Site Two".equals(title.getText().toString()));
        assertEquals("Site Two", title.getText().toString());
        SourceConfig session = SourceConfig.get();
        assertEquals("one", session.getSourceBeanList().get(0).getKey());
        assertEquals("two", session.getSourceBeanList().get(1).getKey());
        assertEquals("two", session.getHomeSourceBean().getKey());
        assertTrue(session.parseBeanList.get(0).isDefault());
        assertEquals("[qq]", session.getVipParseFlags().toString());
        // The loaded URL goes in front of the older entry, so history runs newest first.
        assertEquals("[" + config + ", " + old + "]", urls(CacheSettings.getList("api_history_list", MoreSourceBean.class)).toString());

        // API history: the old entry is deleted, the loaded one picked again
        ApiHistoryDialog historyDialog = new ApiHistoryDialog(home);
        historyDialog.show();
        RecyclerView historyList = historyDialog.findViewById(R.id.list);
        // Deleting row 1 removes the old URL; picking row 0 sets api_url again and restarts home.
        click(historyList, 1, R.id.tvDel);
        assertEquals("[" + config + "]", urls(CacheSettings.getList("api_history_list", MoreSourceBean.class)).toString());
        click(historyList, 0, R.id.tvName);
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(config, CacheSettings.getString("api_url"));

        // store house: add a repo, open it (its line joins as a server entry), clear, delete the repo
        StoreHouseDialog store = new StoreHouseDialog(home);
        store.show();
        String repo = server.url("/store.json");
        // Opening the added repo fetches store.json, and its line is added as a second row named
        // "Line A", saved after the repo as a server entry.
        store.urlInput.setText(repo);
        store.nameInput.setText("Mine");
        store.findViewById(R.id.btnAdd).performClick();
        RecyclerView repoList = store.findViewById(R.id.list);
        click(repoList, 0, R.id.tvName);
        TestServer.waitFor(() -> store.adapter.items.size() == 2);
        assertEquals("[" + repo + ", " + config + " (server)]", urls(CacheSettings.getList("custom_store_house", MoreSourceBean.class)).toString());
        assertEquals("Line A", ((TextView) repoList.getChildAt(1).findViewById(R.id.tvName)).getText().toString());

        // Clearing drops the cached store body and the server entries but keeps the repo; the wait
        // is needed because the cache row goes away asynchronously.
        store.findViewById(R.id.btnClear).performClick();
        confirm();
        TestServer.waitFor(() -> KeyValueStore.InstanceHolder.INSTANCE.getByKey("STORE_KEY_" + repo) == null);
        assertNull(KeyValueStore.InstanceHolder.INSTANCE.getByKey("STORE_KEY_" + repo));
        assertEquals("[" + repo + "]", urls(CacheSettings.getList("custom_store_house", MoreSourceBean.class)).toString());
        assertEquals(1, store.adapter.items.size());

        // Deleting the repo, once confirmed, empties both the saved list and the dialog.
        click(repoList, 0, R.id.tvDel);
        confirm();
        assertEquals("[]", urls(CacheSettings.getList("custom_store_house", MoreSourceBean.class)).toString());
        assertEquals(0, store.adapter.items.size());
    }

    @Test
    public void configWithoutSitesShowsTheFetchFailedMessage() throws Exception {
        // A config with no sites gives the fetch-failed text with "no sites" added, and the site
        // list stays empty.
        CacheSettings.put("api_url", server.url("/empty.json"));
        Robolectric.buildActivity(HomeActivity.class).setup();
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("接口拉取失败no sites", ShadowToast.getTextOfLatestToast());
        assertTrue(SourceConfig.get().getSourceBeanList().isEmpty());
    }

    // A fresh app has no API URL: home still shows its home page, whose 线路 tab takes a typed repo address; a line of it loads the config.
    @Test
    public void freshAppReachesAConfigThroughTheLineTab() throws Exception {
        // No api_url is set, so home shows the plain failure text but still builds its home page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("接口拉取失败", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout tabBar = ((HomePageFragment) home.fragments.get(0)).tabBar;
        // The tab is found by its title's index in TAB_TITLES, so a change in tab order does not
        // break the lookup.
        tabBar.getChildAt(HomeTabs.TAB_TITLES.indexOf("线路")).performClick();
        StoreHouseDialog store = (StoreHouseDialog) ShadowDialog.getLatestDialog();
        store.urlInput.setText(server.url("/store.json"));
        store.findViewById(R.id.btnAdd).performClick();
        RecyclerView repoList = store.findViewById(R.id.list);
        // Row 0 is the repo, added without a name; opening it adds its line as row 1, and picking
        // that line sets api_url and restarts home.
        click(repoList, 0, R.id.tvName);
        click(repoList, 1, R.id.tvName);
        TestServer.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(server.url("/config.json"), CacheSettings.getString("api_url"));

        // The restarted home loads the config and, with no home_api set, shows the first site's
        // name.
        HomeActivity loaded = Robolectric.buildActivity(HomeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TextView title = loaded.findViewById(R.id.tvName);
        TestServer.waitFor(() -> "Site One".equals(title.getText().toString()));
    }
}
