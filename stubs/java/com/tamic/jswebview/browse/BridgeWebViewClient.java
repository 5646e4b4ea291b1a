package com.tamic.jswebview.browse;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for JsWebView's BridgeWebViewClient (the library is not on a registry): routes the bridge's
 * {@code jsbridge://} calls to the web view's handlers and injects the bridge script when a page finishes loading.
 * Other URLs load in the web view.
 */
public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith(BridgeWebView.SCHEME)) {
            return webView.handleBridgeUrl(url);
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridge();
    }
}
