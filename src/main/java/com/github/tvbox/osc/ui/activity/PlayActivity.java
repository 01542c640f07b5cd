/*
 * Hosts a PlayerFragment and, for web parses, finds the stream by loading the parse page out of
 * sight and watching its requests. loadPlayer picks the engine. When the settings prefer Crosswalk
 * and it is neither ready nor given up, Crosswalk is started and the same call returns through
 * XWalkInitHandler; otherwise one WebView is created and reused. sniff runs for each request on
 * the WebView's background thread: it answers ads with an empty body and hands the first media URL
 * to the fragment on the UI thread.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.player.VodVideoView;
import com.github.tvbox.osc.player.controller.VodController;
import com.lorretec.CacheSettings;
import com.lorretec.PlayActivityCallbacks;
import com.lorretec.PlayTrackListener;
import com.lorretec.PlayWebChromeClient;
import com.lorretec.PlayerFragment;
import com.lorretec.RegexMapUtil;
import com.lorretec.XWalkInitCallback;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import org.xwalk.core.XWalkInitializer;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The player screen. The detail page opens it after setting App's vodInfo to the video with the
 * chosen line (playFlag) and episode (playIndex); the player fragment plays it full screen, in
 * landscape until the more-functions popup turns it. A web parse's page loads here, hidden, in the
 * system WebView, or in Crosswalk when the settings chose it ("parse_webview" off); the first media
 * URL the page requests plays. With ad removal on ("exo_ads_forbid"), a request that matches a rule
 * of its host (RegexMapUtil) gets an empty answer.
 */
public class PlayActivity extends BaseActivity {
    /**
     * Matches an extension at the end of the URL or just before its query. Worked: a/b.m3u8?t=1
     * and a/b.mp4 match; a/b.mp4x and a/m3u8 do not.
     */
    static final Pattern MEDIA = Pattern.compile("\\.(m3u8|mp4|flv|mkv|webm|avi|mov)(\\?|$)");
    public VodInfo playInfo;
    public PlayerFragment fragment;
    public VodController controller;
    public VodVideoView videoView;
    public Context context;
    public WebView webView;
    /** Set once Crosswalk failed: pages load in the system WebView. */
    public boolean systemWebView;
    /** Set once Crosswalk started. */
    public boolean xWalkReady;
    /** Set once the loading page requested a media URL. */
    public volatile boolean sniffed;
    /** The internal subtitle track and audio track (-1: the engine's own) to select once the tracks load. */
    public int subtitleIndex;
    public int audioIndex = -1;
    /** The track marks that PlayViewHider hides; this screen's layout shows none. */
    public View subSelectedLeftView;
    public View subSelectedRightView;
    public View audioSelectedView;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_play;
    }

    @Override
    protected void init() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        context = this;
        // playInfo refers to whatever App held when this screen opened.
        playInfo = App.getInstance().vodInfo;
        fragment = new PlayerFragment();
        // commitNow runs the transaction before returning, which the next lines rely on to read
        // the fragment's controller and videoView.
        getSupportFragmentManager().beginTransaction().add(R.id.play_fragment, fragment).commitNow();
        controller = fragment.controller;
        videoView = fragment.videoView;
        controller.subtitleHelper = new PlayTrackListener(this);
    }

    /** Loads a web parse's page to find its media URL; Crosswalk is started first when chosen. */
    public void loadPlayer(String url) {
        // Crosswalk is tried only when parse_webview is false (it defaults to true) and Crosswalk
        // has neither failed nor started; once either flag is set, pages go straight to the
        // WebView.
        if (!systemWebView && !xWalkReady && !CacheSettings.getBoolean("parse_webview", true)) {
            // The URL travels with the handler so that onXWalkReady can repeat this call.
            new XWalkInitializer(new XWalkInitCallback(new XWalkInitHandler(this, url)), this).initAsync();
            return;
        }
        // Created once and reused for later pages.
        if (webView == null) {
            webView = new WebView(this);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new PlayWebChromeClient(this));
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    // Called on the WebView's background thread, not the UI thread.
                    return sniff(request.getUrl().toString(), request.getRequestHeaders());
                }
            });
        }
        // Reset before each load so the new page can hand over a media URL again.
        sniffed = false;
        webView.loadUrl(url);
    }

    /** A request of the page: an ad is answered empty; the first media URL plays, and the page stops. */
    public WebResourceResponse sniff(String url, Map<String, String> requestHeaders) {
        // Rules are looked up by the request's host; when none come back as null, the ad check is
        // skipped.
        List<String> rules = RegexMapUtil.findRegexValues(Uri.parse(url).getHost());
        // exo_ads_forbid defaults to true and is read on every pass.
        for (int i = 0; rules != null && CacheSettings.getBoolean("exo_ads_forbid", true) && i < rules.size(); i++) {
            if (Pattern.compile(rules.get(i)).matcher(url).find()) {
                return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
            }
        }
        // Checked after the ad rules, so a media URL that matches an ad rule is blocked and never
        // played.
        if (!sniffed && MEDIA.matcher(url).find()) {
            sniffed = true;
            // The headers are copied on this thread before posting, so the player gets the page's
            // headers as they were for this request.
            HashMap<String, String> headers = new HashMap<>(requestHeaders);
            // WebView calls go to the UI thread; sniffed stays set, so later media requests pass
            // through untouched.
            runOnUiThread(() -> {
                webView.stopLoading();
                fragment.playUrl(url, headers);
            });
        }
        // null lets the WebView load the request itself.
        return null;
    }

    public void switchToSystemWebView(boolean system) {
        // Setting true makes the next loadPlayer skip Crosswalk.
        systemWebView = system;
    }

    /**
     * Hears Crosswalk's start for one page (XWalkInitCallback): ready, the page loads (Crosswalk's
     * stand-in has no view of its own and never starts, so this is the WebView); failed, it loads in the
     * system WebView.
     */
    public static class XWalkInitHandler implements PlayActivityCallbacks.ActivityCallback {
        public final PlayActivity playActivity;
        public final String capturedUrl;

        public XWalkInitHandler(PlayActivity playActivity, String capturedUrl) {
            this.playActivity = playActivity;
            this.capturedUrl = capturedUrl;
        }

        public void onXWalkReady() {
            // The flag is set first; otherwise loadPlayer would start Crosswalk again.
            playActivity.xWalkReady = true;
            playActivity.loadPlayer(capturedUrl);
        }
    }
}
