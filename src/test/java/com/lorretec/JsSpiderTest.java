package com.lorretec;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// J22: a script site served on 127.0.0.1 run through the JS spider, then the host functions' rules.
@RunWith(RobolectricTestRunner.class)
public class JsSpiderTest {
    static final String SCRIPT = "var site, util;\n"
            + "function init(ext) { site = ext; util = require(site + '/util.js'); }\n"
            + "function videos() { return pdfa(req(joinUrl(site, '/page.html'), {}).content, 'ul.list&&li').map(function (li) { return util.vod(li, site); }); }\n"
            + "function home(filter) { return JSON.stringify({class: pdfa(req(site + '/page.html', {}).content, 'nav&&a').map(function (a) { return {type_id: pdfh(a, 'a&&data-id'), type_name: pdfh(a, 'a&&Text')}; })}); }\n"
            + "function category(tid, pg, filter, extend) { return JSON.stringify({page: pg, year: extend.year, list: videos()}); }\n"
            + "function search(wd, quick) { return JSON.stringify({list: videos().filter(function (v) { return v.vod_name.indexOf(wd) >= 0; })}); }\n";
    static final String MODULE = "exports.vod = function (li, site) { return {vod_id: pd(li, 'a&&href', site), vod_name: pdfh(li, 'a&&Text')}; };";
    static final String PAGE = "<nav><a data-id=1>Films</a><a data-id=2>Series</a></nav>"
            + "<ul class=list><li><a href=/v/7>Sea Story</a></li><li><a href=/v/8>Mountain</a></li></ul>";

    HttpServer server;
    String site;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = path.equals("/site.js") ? SCRIPT : path.equals("/util.js") ? MODULE : path.equals("/page.html") ? PAGE
                    : exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Token") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        site = "http://127.0.0.1:" + server.getAddress().getPort();
        // The DoH clients that req uses are built by the HTTP setup at start; until then, plain ones.
        if (DohConfig.dnsClient == null) DohConfig.dnsClient = DohConfig.bootstrapClient = new OkHttpClient();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void scriptSiteGivesHomeCategoryAndSearch() {
        CallbackTasks spider = new CallbackTasks(site + "/site.js");
        spider.init(null, site);
        assertEquals("{\"class\":[{\"type_id\":\"1\",\"type_name\":\"Films\"},{\"type_id\":\"2\",\"type_name\":\"Series\"}]}", spider.homeContent(true));
        HashMap<String, String> extend = new HashMap<>();
        extend.put("year", "2020");
        assertEquals("{\"page\":\"2\",\"year\":\"2020\",\"list\":[{\"vod_id\":\"" + site + "/v/7\",\"vod_name\":\"Sea Story\"},"
                + "{\"vod_id\":\"" + site + "/v/8\",\"vod_name\":\"Mountain\"}]}", spider.categoryContent("1", "2", false, extend));
        assertEquals("{\"list\":[{\"vod_id\":\"" + site + "/v/8\",\"vod_name\":\"Mountain\"}]}", spider.searchContent("Mount", false));
    }

    Object evaluate(String script) {
        CallbackTasks.JsEngineHolder holder = new CallbackTasks.JsEngineHolder();
        holder.run(new JsGlobalsInstaller(holder));
        return holder.call((context, global) -> context.evaluate(script));
    }

    @Test
    public void pdfhGivesEmptyTextForMissingNode() {
        assertEquals("|/x|X", evaluate("var h = '<p><a href=\"/x\">X</a></p>'; pdfh(h, 'span&&Text') + '|' + pdfh(h, 'p&&a&&href') + '|' + pdfh(h, 'a')"));
    }

    @Test
    public void reqSendsHeadersAndPostData() {
        assertEquals("POST t1 {\"a\":1}", evaluate("req('" + site + "/echo', {method: 'post', headers: {'X-Token': 't1'}, data: {a: 1}}).content"));
    }

    @Test
    public void localSetsGetsAndDeletes() {
        assertEquals("v|", evaluate("local.set('s', 'k', 'v'); var kept = local.get('s', 'k'); local.delete('s', 'k'); kept + '|' + local.get('s', 'k')"));
    }
}
