/*
 * Answers every HTTP request in serve, which dispatches on the method, the path and the do
 * parameter. Screen actions go to ServerManager as intents, config additions are posted on the
 * EventBus, and a message blocks the request thread until the TV user answers. Every handled
 * action answers ok, except message, which answers with the user's reply.
 */
package com.lorretec;

import android.content.Intent;
import android.text.TextUtils;

import com.github.tvbox.osc.bean.LiveSourceBean;
import com.github.tvbox.osc.bean.MoreSourceBean;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.SearchActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/**
 * The app's local web server for remote input. "/" is the page a phone opens (assets/index.html);
 * its forms post to "/action" with "do": search (word) opens the search with the word, push (url)
 * opens the detail page of the pushed address (site push_agent), api and live (url, name) add a
 * config repo (event 14) or a live source (event 15), message (text) asks the user and answers
 * with the choice. Anything else is not found. It listens on all interfaces at port 5000; the
 * settings remote.host and remote.port (system properties) move it, e.g. to 127.0.0.1 and a free
 * port in runs and tests.
 */
public class LocalServer extends NanoHTTPD {
    public static final int PORT = 5000;

    public LocalServer() {
        // Integer.getInteger falls back to PORT when remote.port is unset or not a number; an
        // unset remote.host passes null as the hostname.
        super(System.getProperty("remote.host"), Integer.getInteger("remote.port", PORT));
    }

    @Override
    public Response serve(String uri, Method method, Map<String, String> headers, Map<String, String> parms, Map<String, String> files) {
        try {
            if (method == Method.GET && "/".equals(uri)) {
                // The page is streamed in chunks from the home activity's assets, so
                // ServerManager.homeActivity must be set before the first request.
                return newChunkedResponse(Response.Status.OK, MIME_HTML, ServerManager.homeActivity.getAssets().open("index.html"));
            }
            // Anything but a POST to /action gets a null action and falls through to not found.
            String action = method == Method.POST && "/action".equals(uri) ? parms.get("do") : null;
            String url = parms.get("url");
            // A missing name becomes an empty string rather than null for the bean setters.
            String name = parms.containsKey("name") ? parms.get("name").trim() : "";
            ServerManager manager = ServerManager.get();
            // Each action needs its own parameter to be non-empty; with that parameter missing or
            // empty the request also ends as not found.
            if ("search".equals(action) && !TextUtils.isEmpty(parms.get("word"))) {
                manager.open(new Intent(ServerManager.homeActivity, SearchActivity.class).putExtra("title", parms.get("word").trim()));
            } else if ("push".equals(action) && !TextUtils.isEmpty(url)) {
                manager.open(new Intent(ServerManager.homeActivity, DetailActivity.class).putExtra("id", url.trim()).putExtra("sourceKey", "push_agent"));
            } else if ("api".equals(action) && !TextUtils.isEmpty(url)) {
                MoreSourceBean bean = new MoreSourceBean();
                bean.setSourceName(name);
                bean.setSourceUrl(url.trim());
                EventBus.getDefault().post(new EventMessage(14, bean));
            } else if ("live".equals(action) && !TextUtils.isEmpty(url)) {
                LiveSourceBean bean = new LiveSourceBean();
                bean.setSourceName(name);
                bean.setSourceUrl(url.trim());
                EventBus.getDefault().post(new EventMessage(15, bean));
            } else if ("message".equals(action) && !TextUtils.isEmpty(parms.get("text"))) {
                // Runs on NanoHTTPD's request thread and waits there until the dialog is answered;
                // the reply goes back as UTF-8 plain text.
                return newFixedLengthResponse(Response.Status.OK, "text/plain; charset=utf-8", new MessageSender().send(parms.get("text")));
            } else {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found");
            }
            return newFixedLengthResponse(Response.Status.OK, MIME_PLAINTEXT, "ok");
        } catch (IOException | InterruptedException e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, String.valueOf(e));
        }
    }
}
