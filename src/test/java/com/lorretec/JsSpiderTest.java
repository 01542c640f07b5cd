/*
 * Runs a JavaScript spider site end to end against a local TestServer, then checks single host
 * functions in a bare script engine. serve() publishes the script, its module and a page before
 * each test, and stop() shuts the server down after it. start() writes a config whose only site is
 * the script and launches HomeActivity, whose categories, category grid and search are then
 * polled. evaluate() builds an engine holder with the globals installed but without the app, so
 * pdfh, req and local can be checked one expression at a time.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.activity.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J22: a script site served on 127.0.0.1 run through the started app, then the host functions' rules.
@RunWith(RobolectricTestRunner.class)
public class JsSpiderTest {
    /**
     * init receives the server's base URL as ext and loads util.js from it with require. videos()
     * fetches page.html and maps every li under ul.list through the module, so category and search
     * read the same two items, and search keeps only those whose name contains the word.
     */
    static final String SCRIPT = "var site, util;\n"
            + "function init(ext) { site = ext; util = require(site + '/util.js'); }\n"
            + "function videos() { return pdfa(req(joinUrl(site, '/page.html'), {}).content, 'ul.list&&li').map(function (li) { return util.vod(li, site); }); }\n"
            + "function home(filter) { return JSON.stringify({class: pdfa(req(site + '/page.html', {}).content, 'nav&&a').map(function (a) { return {type_id: pdfh(a, 'a&&data-id'), type_name: pdfh(a, 'a&&Text')}; })}); }\n"
            + "function category(tid, pg, filter, extend) { return JSON.stringify({page: pg, pagecount: 1, list: videos()}); }\n"
            + "function search(wd, quick) { return JSON.stringify({list: videos().filter(function (v) { return v.vod_name.indexOf(wd) >= 0; })}); }\n";
    /**
     * pd resolves the href against site, so the item with /v/7 gets vod_id site + "/v/7", while
     * pdfh gives the anchor text as the name.
     */
    static final String MODULE = "exports.vod = function (li, site) { return {vod_id: pd(li, 'a&&href', site), vod_name: pdfh(li, 'a&&Text')}; };";
    /**
     * The two nav anchors become the categories, with data-id as type_id, and the list gives the
     * two videos.
     */
    static final String PAGE = "<nav><a data-id=1>Films</a><a data-id=2>Series</a></nav>"
            + "<ul class=list><li><a href=/v/7>Sea Story</a></li><li><a href=/v/8>Mountain</a></li></ul>";

    TestServer server;
    String site;

    @Before
    public void serve() throws Exception {
        server = new TestServer();
        server.bodies.put("/site.js", SCRIPT);
        server.bodies.put("/util.js", MODULE);
        server.bodies.put("/page.html", PAGE);
        // The empty path gives the base URL, which is passed to the script as ext and prefixes the
        // expected video id.
        site = server.url("");
    }

    @After
    public void stop() {
        server.server.stop(0);
    }

    // Starts the app with the spider site of the given api as its only (home) site.
    HomeActivity start(String api) {
        // Released first so the config written below is loaded afresh for this start.
        SourceConfig.release();
        CacheSettings.put("api_url", server.url("/config.json"));
        server.bodies.put("/config.json", "{\"sites\":[{\"key\":\"js\",\"name\":\"Script\",\"type\":3,\"api\":\"" + api
                + "\",\"ext\":\"" + site + "\"}]}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    // Through the started app: the script site is the home site; its categories, a category's videos and its search show.
    @Test
    public void scriptSiteFillsHomeCategoryAndSearch() throws Exception {
        HomeActivity home = start(server.url("/site.js"));
        // Three fragments are expected: the home page plus one per category that home() returned.
        TestServer.waitFor(() -> home.fragments.size() == 3);
        List<String> bar = new ArrayList<>();
        for (MovieSort.SortData sortData : home.sortAdapter.data) bar.add(sortData.name);
        assertEquals(List.of("首页", "Films", "Series"), bar);
        // Index 1 is the first category, Films; its grid is polled until its load status exceeds 2
        // before its names are read.
        CategoryGridFragment page = (CategoryGridFragment) home.fragments.get(1);
        TestServer.waitFor(() -> page.gridAdapter != null && page.gridAdapter.loadState.status > 2);
        assertEquals(List.of("Sea Story", "Mountain"), HomeScreenTest.names(page));

        ((HomePageFragment) home.fragments.get(0)).openTab(HomeTabs.SEARCH);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Only "Mountain" contains "Mount", so there is one result, named with the site key after
        // @ and with its id resolved against the site.
        search.search("Mount");
        TestServer.waitFor(() -> search.resultAdapter.data.size() == 1);
        assertEquals(List.of("Mountain@js"), SearchTest.names(search.resultAdapter.data));
        assertEquals(site + "/v/8", search.resultAdapter.data.get(0).id);
    }

    Object evaluate(String script) {
        // The DoH clients that req uses are built by the HTTP setup at start; without the app, plain ones.
        if (DohConfig.dnsClient == null) DohConfig.dnsClient = DohConfig.bootstrapClient = new OkHttpClient();
        JsSpider.JsEngineHolder holder = new JsSpider.JsEngineHolder();
        holder.run(new JsGlobalsInstaller(holder));
        // The script runs inside the holder's call, where the installed globals exist, and the
        // value of its last expression is returned.
        return holder.call((context, global) -> context.evaluate(script));
    }

    @Test
    public void pdfhGivesEmptyTextForMissingNode() {
        // A missing node gives an empty string, a path ending in an attribute gives the raw value
        // with no URL joining, and a bare tag gives its text: "|/x|X".
        assertEquals("|/x|X", evaluate("var h = '<p><a href=\"/x\">X</a></p>'; pdfh(h, 'span&&Text') + '|' + pdfh(h, 'p&&a&&href') + '|' + pdfh(h, 'a')"));
    }

    @Test
    public void reqSendsHeadersAndPostData() {
        // The lowercase method comes back as POST, the header as t1 and the data object as JSON
        // text.
        assertEquals("POST null t1 {\"a\":1}", evaluate("req('" + site + "/echo', {method: 'post', headers: {'X-Token': 't1'}, data: {a: 1}}).content"));
    }

    @Test
    public void localSetsGetsAndDeletes() {
        // get after delete gives an empty string, so the result is "v|".
        assertEquals("v|", evaluate("local.set('s', 'k', 'v'); var kept = local.get('s', 'k'); local.delete('s', 'k'); kept + '|' + local.get('s', 'k')"));
    }
}
