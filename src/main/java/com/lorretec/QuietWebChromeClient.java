package com.lorretec;

import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 关闭webView Alert展示
 */
public class QuietWebChromeClient extends WebChromeClient {

    /**
     * The argument is ignored.
     */
    public QuietWebChromeClient(BasePlayerFragment activity) {

    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        // Returning true marks the dialog as handled, so the WebView shows nothing; the result is
        // answered at once, so the page's script goes on.
        jsResult.confirm();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
        jsResult.cancel();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
        jsPromptResult.cancel();
        return true;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // false leaves console messages to the default handling.
        return false;
    }
}
