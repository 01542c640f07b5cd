/*
 * Loopback HTTP server for tests that answers every path through one handler, from a map of canned
 * bodies. Tests put bodies keyed by path or by path?query, then build addresses with url. Each
 * request is counted in hits and logged in requests. Setting failing turns ordinary answers into
 * 500. Two paths are special: /echo reports the request back, and /etag answers 304 to a matching
 * If-None-Match.
 */
package com.lorretec;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/** An HTTP server on 127.0.0.1 for the tests: each path (or path?query) answers with a fixed body; "/echo" tells what it got. */
public final class TestServer {
    public final HttpServer server;
    public final Map<String, String> bodies = new HashMap<>();
    public volatile int hits;
    /**
     * Each entry is path + "?" + raw query, so a request with no query is logged with "?null".
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Forces 500 only for ordinary paths, because /echo and /etag set their own codes afterwards.
     */
    public volatile boolean failing;

    public TestServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    void handle(HttpExchange exchange) throws IOException {
        hits++;
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(path + "?" + query);
        // The exact path?query key wins over the bare path. For "/api?ac=detail&ids=5" that key is
        // tried first, then "/api". With no query, the first key tried is "/api?null".
        String body = bodies.getOrDefault(path + "?" + query, bodies.get(path));
        int code = failing ? 500 : body == null ? 404 : 200;
        if ("/echo".equals(path)) {
            // The body is the method, raw query, X-Token header and UTF-8 request body, joined by
            // spaces; an absent query or header shows as "null".
            body = exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
                    + exchange.getRequestHeaders().getFirst("X-Token") + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            code = 200;
        } else if ("/etag".equals(path)) {
            exchange.getResponseHeaders().add("ETag", "v1");
            // Without a stored body, /etag still answers 200, just with an empty body.
            code = "v1".equals(exchange.getRequestHeaders().getFirst("If-None-Match")) ? 304 : 200;
        }
        byte[] bytes = body == null || code == 304 ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        // In HttpServer, -1 means no response body, while 0 would mean a chunked body of unknown
        // length, so empty bodies use -1.
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Checks the condition before each round, for at most 4000 rounds of idling the main
        // looper and sleeping 10 ms, so the sleeps alone reach 40 s. If the condition never holds,
        // it returns without failing and leaves the caller's assertions to fail.
        for (int i = 0; i < 4000 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs main-looper work posted after the condition first held, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
