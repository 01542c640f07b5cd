/*
 * Calls SiteViewModel directly, with no activity, against a config parsed from a JSON string: site
 * "xml" of type 0 and site "js" of type 3, whose script TestServer serves. Each request method
 * posts its answer to a LiveData field, and the tests poll getValue() until it changes. The XML
 * site is read for categories and pages, the script site for home, detail and search through its
 * functions, and a failing server makes the list post null.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.github.tvbox.osc.bean.AbsSortXml;
import com.github.tvbox.osc.bean.AbsXml;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.MovieSort;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The site view-model on the site types it reads besides the JSON list API: an XML list API and a script site; a failed request posts null. */
@RunWith(RobolectricTestRunner.class)
public class SiteViewModelTest {
    TestServer server;
    /**
     * JUnit makes a new instance for each test, so each test gets its own view model.
     */
    SiteViewModel viewModel = new SiteViewModel();

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        SourceConfig.release();
        // Parsed directly, so no home has to load it; the js site's ext "Ocean" is what the
        // script's init receives.
        SourceConfig.get().parseJson("", "{\"sites\":[{\"key\":\"xml\",\"type\":0,\"api\":\"" + server.url("/xml") + "\"},"
                + "{\"key\":\"js\",\"type\":3,\"api\":\"" + server.url("/site.js") + "\",\"ext\":\"Ocean\"}]}");
        // Filled only when still null, so a client set up elsewhere is kept.
        if (DohConfig.dnsClient == null) DohConfig.dnsClient = DohConfig.bootstrapClient = new OkHttpClient();
    }

    @After
    public void tearDown() {
        server.server.stop(0);
    }

    static List<String> names(AbsXml absXml) {
        List<String> names = new ArrayList<>();
        for (Movie.Video video : absXml.movie.videoList) names.add(video.name + "@" + video.sourceKey + (video.playFrom == null ? "" : " " + video.playFrom + ":" + video.playUrl));
        return names;
    }

    @Test
    public void xmlSiteGivesCategoriesAndPages() throws Exception {
        server.bodies.put("/xml", "<rss><class><ty id=\"5\">Films</ty></class></rss>");
        // The list query is built from the category id 5 and page 1; the dd flag becomes playFrom
        // and its text becomes playUrl.
        server.bodies.put("/xml?ac=videolist&t=5&pg=1", "<rss><list page=\"1\" pagecount=\"3\"><video><id>9</id><name><![CDATA[Sea]]></name>"
                + "<dl><dd flag=\"m3u8\">E1$http://v/1.m3u8</dd></dl></video></list></rss>");
        viewModel.getSort("xml");
        TestServer.waitFor(() -> viewModel.sortResult.getValue() != null);
        MovieSort.SortData films = viewModel.sortResult.getValue().classes.sortList.get(0);
        assertEquals("5 Films", films.id + " " + films.name);
        viewModel.getList(films, 1);
        TestServer.waitFor(() -> viewModel.listResult.getValue() != null);
        AbsXml page = (AbsXml) viewModel.listResult.getValue();
        assertEquals(List.of("Sea@xml m3u8:E1$http://v/1.m3u8"), names(page));
        assertEquals(3, page.movie.pagecount);
    }

    @Test
    public void scriptSiteAnswersThroughItsSpider() throws Exception {
        // init keeps ext in name, and each function echoes its arguments, so "sea false" shows
        // that getSearch passed the word with quick set to false.
        server.bodies.put("/site.js", "var name;\nfunction init(ext) { name = ext; }\n"
                + "function home(filter) { return JSON.stringify({class: [{type_id: '1', type_name: name}], list: [{vod_id: 'h', vod_name: 'Home ' + name}]}); }\n"
                + "function detail(id) { return JSON.stringify({list: [{vod_id: id, vod_name: 'Detail ' + id}]}); }\n"
                + "function search(wd, quick) { return JSON.stringify({list: [{vod_id: 's', vod_name: wd + ' ' + quick}]}); }\n");
        viewModel.getSort("js");
        TestServer.waitFor(() -> viewModel.sortResult.getValue() != null);
        AbsSortXml home = viewModel.sortResult.getValue();
        assertEquals("Ocean", home.classes.sortList.get(0).name);
        assertEquals("Home Ocean", home.videoList.get(0).name);
        viewModel.getDetail("js", "42");
        TestServer.waitFor(() -> viewModel.detailResult.getValue() != null);
        assertEquals(List.of("Detail 42@js"), names(viewModel.detailResult.getValue()));
        viewModel.getSearch("js", "sea");
        TestServer.waitFor(() -> viewModel.searchResult.getValue() != null);
        assertEquals(List.of("sea false@js"), names(viewModel.searchResult.getValue()));
    }

    @Test
    public void failedListPostsNull() throws Exception {
        server.failing = true;
        // Starts from a non-null value, so seeing null shows that the failure was posted.
        viewModel.listResult.setValue(new AbsXml());
        MovieSort.SortData sortData = new MovieSort.SortData();
        sortData.id = "5";
        viewModel.getList(sortData, 1);
        TestServer.waitFor(() -> viewModel.listResult.getValue() == null);
        assertNull(viewModel.listResult.getValue());
    }
}
