/*
 * Runs requests built with GetRequestBuilder and JsonPostRequest against a TestServer and records
 * every callback in a Result. run() executes a request and waits until onFinish has fired, so
 * assertions read the fields only after the request is over. The cases cover the echoed method,
 * query, header and body; how each CacheMode answers from a stored body or from the network; and
 * the errors for an unreachable port, a 404 and an address that can't be parsed.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J02: requests through the HTTP layer against a server on 127.0.0.1, and its cache modes and errors. */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {
    TestServer server;

    /** Records what the layer reported. */
    static final class Result extends HttpCallback {
        /**
         * Volatile because the test reads these fields while polling for finished, possibly on a
         * thread other than the one running the callbacks.
         */
        volatile String body;
        volatile String cached;
        volatile Throwable error;
        volatile boolean finished;
        volatile float uploaded;

        @Override
        public void onSuccess(ResponseData<String> response) {
            body = response.body;
        }

        @Override
        public void onCacheSuccess(ResponseData<String> response) {
            cached = response.body;
        }

        @Override
        public void onError(ResponseData<String> response) {
            error = response.error;
        }

        @Override
        public void onProgress(ProgressInfo progress) {
            uploaded = progress.fraction;
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
    }

    @After
    public void tearDown() {
        server.server.stop(0);
    }

    /**
     * Returns once finished is set; any callback that never fired leaves its field null, which the
     * tests treat as not reported.
     */
    Result run(BaseRequest<String, ?> request) throws Exception {
        Result result = new Result();
        request.execute(result);
        TestServer.waitFor(() -> result.finished);
        return result;
    }

    @Test
    public void getAndPostSendParamsHeadersAndBody() throws Exception {
        // The echo answer is method, query, X-Token and body; the space in "a b" is encoded as +,
        // and a GET sends no body.
        Result get = run(new GetRequestBuilder<String>(server.url("/echo")).params("wd", "a b").headers("X-Token", "t1"));
        assertEquals("GET wd=a+b t1 ", get.body);

        Result post = run(new JsonPostRequest<String>(server.url("/echo")).upJson(new JSONObject().put("k", 1)).headers("X-Token", "t2"));
        // A JSON post has no query, so null is echoed, and the upload progress ends at fraction 1.
        assertEquals("POST null t2 {\"k\":1}", post.body);
        assertEquals(1f, post.uploaded, 0f);
    }

    @Test
    public void cacheModesServeStoredAnswers() throws Exception {
        server.bodies.put("/a", "first");
        server.bodies.put("/etag", "tagged");
        String a = server.url("/a");
        // This first request stores "first" in the cache under this URL.
        assertEquals("first", run(new GetRequestBuilder<String>(a).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)).body);

        server.bodies.put("/a", "second");
        // With a stored answer, IF_NONE_CACHE_REQUEST reports it and never reports a network body.
        Result ifNone = run(new GetRequestBuilder<String>(a).cacheMode(CacheMode.IF_NONE_CACHE_REQUEST));
        assertEquals("first", ifNone.cached);
        assertNull(ifNone.body);

        // Reports the stored answer first, then the new network body, which becomes the stored
        // answer.
        Result firstCache = run(new GetRequestBuilder<String>(a).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST));
        assertEquals("first", firstCache.cached);
        assertEquals("second", firstCache.body);

        server.failing = true;
        // On a failing server, the stored "second" is reported as cached and no error is reported.
        Result failed = run(new GetRequestBuilder<String>(a).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE));
        assertEquals("second", failed.cached);
        assertNull(failed.error);
        server.failing = false;

        String etag = server.url("/etag");
        assertEquals("tagged", run(new GetRequestBuilder<String>(etag).cacheMode(CacheMode.DEFAULT)).body);
        int hits = server.hits;
        // The second DEFAULT request still counts one hit on the server, yet reports the stored
        // body as cached.
        Result notModified = run(new GetRequestBuilder<String>(etag).cacheMode(CacheMode.DEFAULT));
        assertEquals("tagged", notModified.cached);
        assertEquals(hits + 1, server.hits);
    }

    @Test
    public void unreachableAndMissingAddressesReportErrors() throws Exception {
        // Port 1 on loopback is expected to refuse the connection.
        assertTrue(run(new GetRequestBuilder<String>("http://127.0.0.1:1/x")).error instanceof java.io.IOException);
        // Nothing was stored for /missing, so the 404 error is reported and no cached body.
        Result missing = run(new GetRequestBuilder<String>(server.url("/missing")).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE));
        assertTrue(missing.error.getMessage().contains("404"));
        assertNull(missing.cached);
    }

    // An address the request can't be built from fails in every mode, and the request still finishes.
    @Test
    public void unbuildableAddressFailsAndFinishes() throws Exception {
        // Covers a mode that uses the cache, one that skips it, and one that reads the cache and
        // then the network.
        for (CacheMode mode : new CacheMode[]{CacheMode.DEFAULT, CacheMode.NO_CACHE, CacheMode.FIRST_CACHE_THEN_REQUEST}) {
            Result result = run(new GetRequestBuilder<String>("no address").cacheMode(mode));
            assertTrue(mode + " finished", result.finished);
            assertTrue(mode + " error", result.error instanceof IllegalArgumentException);
        }
    }
}
