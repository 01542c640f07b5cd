/*
 * Shows the page named by the "URL" extra in a WebView with JavaScript on; the close button is
 * handled by H5CloseClickListener.
 */
package com.github.tvbox.osc.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.tvbox.osc.base.BaseActivity;
import com.lorretec.H5CloseClickListener;
import com.mygithub.TVPlayer5010_2.osdY2.R;

/** The in-app browser: shows the page of the "URL" extra; its close button finishes it. */
public class H5Activity extends BaseActivity {
    public static final String TAG = "H5Activity";
    public WebView webView;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_h5;
    }

    @Override
    protected void init() {
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient, links open inside this WebView instead of an outside
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("URL"));
        findViewById(R.id.ivClose).setOnClickListener(new H5CloseClickListener(this));
    }
}
