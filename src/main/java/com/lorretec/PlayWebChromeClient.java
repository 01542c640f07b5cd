package com.lorretec;

import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.github.tvbox.osc.ui.activity.PlayActivity;

/**
 * The parent activity is accepted but not kept.
 */
public class PlayWebChromeClient extends WebChromeClient {
    public PlayWebChromeClient(final PlayActivity parent) {
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Returning false leaves console messages to the WebView's default handling.
        return false;
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        // Returning true tells WebView the client handles the dialog, so no system alert is shown;
        // the result is answered at once, so the page's script goes on.
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
        result.cancel();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
        result.cancel();
        return true;
    }
}
