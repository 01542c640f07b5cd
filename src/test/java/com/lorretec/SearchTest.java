/*
 * Runs the search screens end to end under Robolectric, against a TestServer that serves a config
 * with two JSON list-API sites, "a" and "b", plus canned bodies keyed by exact path and query.
 * setUp has to keep its order: release the old config, point api_url at the server, register the
 * bodies, then build HomeActivity and wait for its fragments, because home loads the config while
 * it starts. Each test then reaches search, fast search or quick search from home or from a detail
 * page and polls until results arrive. Results are compared as "name@sourceKey" strings, so one
 * string checks both the title and the site.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.ui.activity.CollectActivity;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.FastSearchActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.activity.SearchActivity;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J06 and J07: search, fast search and quick search through the started app, against two JSON list-API sites on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
public class SearchTest {
    /**
     * Built fresh for each test; tearDown stops it so the next test's server starts from nothing.
     */
    TestServer server;
    HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // Runs before api_url is set, so the home built below loads this test's config and not one
        // left by an earlier test.
        SourceConfig.release();
        CacheSettings.put("api_url", server.url("/config.json"));
        // Both sites are type 1 and their api points back at this server; the keys a/b and names
        // Site A/Site B are what the later assertions look for.
        server.bodies.put("/config.json", "{\"sites\":[{\"key\":\"a\",\"name\":\"Site A\",\"type\":1,\"api\":\"" + server.url("/a")
                + "\"},{\"key\":\"b\",\"name\":\"Site B\",\"type\":1,\"api\":\"" + server.url("/b") + "\"}]}");
        // Only site a gets a bare body, which holds its category list.
        server.bodies.put("/a", "{\"class\":[{\"type_id\":1,\"type_name\":\"Films\"}]}");
        // Searching "XY" gives two items on a and one on b, but the tests expect only the two XY
        // names, so "Other" checks that a name without the word is left out.
        server.bodies.put("/a?wd=XY&ac=detail", "{\"list\":[{\"vod_id\":\"1\",\"vod_name\":\"XY Sea\"},{\"vod_id\":\"3\",\"vod_name\":\"Other\"}]}");
        server.bodies.put("/b?wd=XY&ac=detail", "{\"list\":[{\"vod_id\":\"2\",\"vod_name\":\"XY River\"}]}");
        // Granted before home is built, so its start-up runs with storage access already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // openSearch reads fragments.get(0), so this wait keeps the tests from running before home
        // has filled the list.
        TestServer.waitFor(() -> home.fragments.size() == 2);
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.server.stop(0);
    }

    // Opens the search screen from home's search tab.
    SearchActivity openSearch() {
        ((HomePageFragment) home.fragments.get(0)).openTab(HomeTabs.SEARCH);
        // Robolectric records the intent instead of launching it, so the search screen is built by
        // hand with the same extras.
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /**
     * The first idle lets layout run so the row has a view holder (otherwise
     * findViewHolderForAdapterPosition gives null); the second runs the work that the click posts.
     */
    static void click(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> names(List<Movie.Video> videos) {
        List<String> names = new ArrayList<>();
        for (Movie.Video video : videos) names.add(video.name + "@" + video.sourceKey);
        return names;
    }

    // J06: hot words and boards show; typed keys ask for suggestions; the search lists both sites' results and
    // keeps the word in the history; unchecking a site limits the results to the other; a result opens its detail.
    @Test
    public void searchOnKeyboard() throws Exception {
        // The suggest URL ends in "?wd=", so the typed word is appended and "XY" asks for exactly
        // "/suggest?wd=XY".
        CacheSettings.put("hot_search_url", server.url("/hot"));
        CacheSettings.put("hot_search_board_url", server.url("/board"));
        CacheSettings.put("search_suggest_url", server.url("/suggest?wd="));
        server.bodies.put("/hot", "{\"data\":{\"search_data\":{\"vecGroupData\":[{\"group_data\":[{\"action\":{\"actionArgs\":{\"search_keyword\":{\"strVal\":\"Hot One\"}}}}]}]}}}");
        // The JSON lists "2【剧集】" first, yet the expected board data starts with "1【电影】", so the
        // board orders its keys and puts each key before its titles: 2 keys plus 2 titles gives
        // the 4 entries waited for.
        server.bodies.put("/board", "{\"2【剧集】\":[\"Show\"],\"1【电影】\":[\"Film\"]}");
        server.bodies.put("/suggest?wd=XY", "[{\"t\":\"XY Sea\"}]");
        SearchActivity search = openSearch();
        // Hot words and boards load separately, so the wait covers both before either is asserted.
        TestServer.waitFor(() -> search.wordAdapter.data.size() == 1 && search.boardAdapter.data.size() == 4);
        assertEquals(List.of("Hot One"), search.wordAdapter.data);
        assertEquals(List.of("1【电影】", "Film", "2【剧集】", "Show"), search.boardAdapter.data);
        // Two quick focus moves along the hot words, one step each, are both kept.
        LinearLayout row = new LinearLayout(search);
        View first = new View(search), second = new View(search);
        row.addView(first);
        row.addView(second);
        assertEquals(1, search.wordAdapter.handleFocusMove(first));
        assertEquals(1, search.wordAdapter.handleFocusMove(second));

        // Typing three keys and deleting one leaves "XY", the word the server bodies are keyed on;
        // the suggest body for XY then adds "XY Sea" to the word list.
        RecyclerView keys = search.keyboard.keyList;
        click(keys, 25); // X
        click(keys, 26); // Y
        click(keys, 27); // Z
        click(keys, 1);  // delete
        assertEquals("XY", search.searchInput.getText().toString());
        TestServer.waitFor(() -> search.wordAdapter.data.contains("XY Sea"));

        // One search asks both sites; the wait for 2 results covers the answers from both a and b.
        search.findViewById(R.id.tvSearch).performClick();
        TestServer.waitFor(() -> search.resultAdapter.data.size() == 2);
        assertTrue(names(search.resultAdapter.data).containsAll(List.of("XY Sea@a", "XY River@b")));
        // The saved history keeps the newest word first, and the history grid shows the same list.
        assertEquals("XY", CacheSettings.getList("SEARCH_HISTORY", String.class).get(0));
        assertEquals(List.of("XY"), search.historyAdapter.data);

        // Row 1 of the site grid is unchecked, and the history row then searches "XY" again with
        // only site a.
        search.findViewById(R.id.tvFilter).performClick();
        RecyclerView sources = search.sourceDialog.gridView;
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) sources.findViewHolderForAdapterPosition(1).itemView).performClick();
        search.sourceDialog.dismiss();
        click(search.findViewById(R.id.mGridViewHistory), 0);
        TestServer.waitFor(() -> search.resultAdapter.data.size() == 1);
        assertEquals(List.of("XY Sea@a"), names(search.resultAdapter.data));
        // The unchecked site stays out of the saved site choice, not just out of this one search.
        assertFalse(SearchActivity.savedSources().containsKey("b"));

        // The first result carries vod id "1" from site a, and both values travel as extras on the
        // detail intent.
        click(search.findViewById(R.id.mGridView), 0);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
        assertEquals("a", detail.getStringExtra("sourceKey"));
    }

    // An empty keyword, or no site chosen, asks no site; a site that fails leaves the other's results.
    @Test
    public void searchRules() throws Exception {
        SearchActivity search = openSearch();
        // Snapshot of the request count, so the later check proves the rejected searches sent
        // nothing.
        int hits = server.hits;
        search.findViewById(R.id.tvSearch).performClick();
        assertEquals(search.getString(R.string.search_empty_keyword), ShadowToast.getTextOfLatestToast());

        // Clearing every site and then searching gives the no-source message; no request is sent
        // and history stays empty, so a search that asks no site is not recorded.
        search.findViewById(R.id.tvFilter).performClick();
        search.sourceDialog.clearButton.performClick();
        search.sourceDialog.dismiss();
        search.search("XY");
        assertEquals(search.getString(R.string.search_no_source), ShadowToast.getTextOfLatestToast());
        assertEquals(hits, server.hits);
        assertTrue(search.history.isEmpty());

        // With both sites chosen again, b's search body is removed, so b's request gets no canned
        // answer while a's result still has to show.
        search.sourceDialog.selectAllButton.performClick();
        server.bodies.remove("/b?wd=XY&ac=detail");
        search.search("XY");
        // Waits both for b's request and for a result, so the assert runs after b has been
        // answered; the idle below applies any list update posted after that.
        TestServer.waitFor(() -> server.requests.contains("/b?wd=XY&ac=detail") && search.resultAdapter.data.size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("XY Sea@a"), names(search.resultAdapter.data));
    }

    /**
     * The raw Class cast lets one helper build any activity type; each call takes the next intent
     * that "from" started.
     */
    static <T> T open(Class<T> cls, android.app.Activity from) {
        return (T) Robolectric.buildActivity((Class) cls, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    // J07: a favourite its site no longer has opens the fast search of its name: results by site, related words, and
    // a pick opens its detail in place of the failed one; there 快速搜索 lists the name's results and words in
    // QuickSearchDialog, a picked word searches again and a picked video shows on the detail page.
    @Test
    public void fastAndQuickSearch() throws Exception {
        CacheSettings.put("search_suggest_url", server.url("/suggest?wd="));
        server.bodies.put("/suggest?wd=XY", "[{\"t\":\"XY Sea\"}]");
        // The detail bodies for ids 1 and 2 each carry one play line, so a detail page for either
        // item gets its vodInfo.
        server.bodies.put("/b?ac=detail&ids=2", "{\"list\":[{\"vod_id\":\"2\",\"vod_name\":\"XY River\",\"vod_play_from\":\"L\",\"vod_play_url\":\"E1$http://v/1\"}]}");
        server.bodies.put("/a?ac=detail&ids=1", "{\"list\":[{\"vod_id\":\"1\",\"vod_name\":\"XY Sea\",\"vod_play_from\":\"L\",\"vod_play_url\":\"E1$http://v/2\"}]}");
        // "XY River" goes into the query with its space encoded as "+", which is how the quick
        // search of that name reaches these bodies.
        server.bodies.put("/a?wd=XY+River&ac=detail", "{\"list\":[{\"vod_id\":\"1\",\"vod_name\":\"XY Sea\"}]}");
        server.bodies.put("/b?wd=XY+River&ac=detail", "{\"list\":[{\"vod_id\":\"2\",\"vod_name\":\"XY River\"}]}");
        // A favourite for id 9 on site a; the server has no detail body for it, so opening it
        // fails and leads to the fast search.
        CollectItem item = new CollectItem();
        item.sourceKey = "a";
        item.vodId = "9";
        item.name = "XY";
        AppDatabase.getInstance().getCollectDao().insert(item);
        ((HomePageFragment) home.fragments.get(0)).openTab(HomeTabs.COLLECT);
        CollectActivity collect = open(CollectActivity.class, home);
        click(collect.findViewById(R.id.mGridView), 0);
        DetailActivity failed = open(DetailActivity.class, collect);
        // The failed detail page starts the fast search itself, so the test waits for that intent
        // before building it.
        TestServer.waitFor(() -> shadowOf(failed).peekNextStartedActivity() != null);

        FastSearchActivity fast = open(FastSearchActivity.class, failed);
        // The site list holds 3 entries: an empty first entry ahead of the two site names.
        TestServer.waitFor(() -> fast.allResults.size() == 2 && fast.siteAdapter.data.size() == 3 && fast.searchWordAdapter.data.contains("XY Sea"));
        assertEquals("XY", fast.keyword);
        assertEquals("", fast.siteAdapter.data.get(0));
        assertTrue(fast.siteAdapter.data.containsAll(List.of("Site A", "Site B")));
        RecyclerView sites = fast.findViewById(R.id.mGridViewSite);
        shadowOf(Looper.getMainLooper()).idle();
        // Focusing Site B's row narrows the shown results to b's item, without another request.
        sites.findViewHolderForAdapterPosition(fast.siteAdapter.data.indexOf("Site B")).itemView.requestFocus();
        assertEquals(List.of("XY River@b"), names(fast.resultAdapter.data));
        // Picking a result finishes the failed detail page and opens a new one for the chosen
        // item.
        click(fast.findViewById(R.id.mGridView), 0);
        assertTrue(failed.isFinishing());
        DetailActivity detail = open(DetailActivity.class, fast);
        // Picking a related word makes it the fast search's keyword.
        click(fast.findViewById(R.id.mGridViewWord), fast.searchWordAdapter.data.indexOf("XY Sea"));
        assertEquals("XY Sea", fast.keyword);

        // vodInfo is set only once the detail body is loaded, and the quick search needs it; it
        // searches the shown name "XY River", whose words "XY" and "River" fill the word list.
        TestServer.waitFor(() -> detail.vodInfo != null);
        detail.findViewById(R.id.tvQuickSearch).performClick();
        QuickSearchDialog dialog = detail.quickSearchDialog;
        TestServer.waitFor(() -> dialog.searchAdapter.data.size() == 2);
        assertTrue(names(dialog.searchAdapter.data).containsAll(List.of("XY Sea@a", "XY River@b")));
        assertEquals(List.of("XY", "River"), dialog.wordAdapter.data);
        // Picking "XY" searches again, and the list grows to 3 entries.
        click(dialog.wordGridView, 0);
        TestServer.waitFor(() -> dialog.searchAdapter.data.size() == 3);
        // The picked video loads into the same detail page; the dialog closes and drops its
        // EventBus registration.
        click(dialog.gridView, names(dialog.searchAdapter.data).indexOf("XY Sea@a"));
        TestServer.waitFor(() -> detail.vodInfo != null);
        assertEquals("XY Sea", detail.tvName.getText().toString());
        assertFalse(dialog.isShowing());
        assertFalse(EventBus.getDefault().isRegistered(dialog));
    }

    // J07: a site that fails the quick search first doesn't drop the answer of the site still on its way.
    @Test
    public void quickSearchKeepsAnswersAfterAFailingSite() throws Exception {
        server.bodies.remove("/a");
        server.bodies.put("/b?ac=detail&ids=2", "{\"list\":[{\"vod_id\":\"2\",\"vod_name\":\"XY River\",\"vod_play_from\":\"L\",\"vod_play_url\":\"E1$http://v/1\"}]}");
        server.bodies.put("/b?wd=XY+River&ac=detail", "{\"list\":[{\"vod_id\":\"2\",\"vod_name\":\"XY River\"}]}");
        // Replaces b's handler: each request to b is answered on its own thread after 500 ms, so
        // site a's failure always comes back first.
        server.server.createContext("/b", exchange -> new Thread(() -> {
            try {
                Thread.sleep(500);
                server.handle(exchange);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start());
        // The detail page is built straight from an intent for b's item 2, without going through
        // home.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("id", "2").putExtra("sourceKey", "b");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        TestServer.waitFor(() -> detail.vodInfo != null);
        detail.findViewById(R.id.tvQuickSearch).performClick();
        QuickSearchDialog dialog = detail.quickSearchDialog;
        TestServer.waitFor(() -> server.requests.contains("/b?wd=XY+River&ac=detail") && !dialog.searchAdapter.data.isEmpty());
        // a's request is sent before b's, and b's late answer still shows after a has failed.
        assertTrue(server.requests.indexOf("/a?wd=XY+River&ac=detail") < server.requests.indexOf("/b?wd=XY+River&ac=detail"));
        assertEquals(List.of("XY River@b"), names(dialog.searchAdapter.data));
    }
}
