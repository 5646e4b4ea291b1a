/*
 * A 3 dp horizontal bar sits over the top of a full-size BridgeWebView. The chrome client set in
 * init shows the bar until progress reaches 100. It hands a page's file input to the factory from
 * setFileChooseFactory, and returns false when no factory is set.
 */
package com.tamic.jswebview.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tamic.jswebview.browse.BridgeWebView;
import com.tamic.jswebview.browse.JsWeb;

import java.util.List;

/**
 * Stand-in for JsWebView's ProgressBarWebView (the library is not on a registry): a BridgeWebView with a thin
 * progress bar along its top while a page loads; a page's file input is answered through the FileChooseFactory.
 */
public class ProgressBarWebView extends FrameLayout {

    private BridgeWebView webView;
    private ProgressBar progressBar;
    private JsWeb.FileChooseFactory fileChooseFactory;

    public ProgressBarWebView(Context context) {
        super(context);
        init(context);
    }

    public ProgressBarWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressBarWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        webView = new BridgeWebView(context);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(GONE);
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                if (fileChooseFactory == null) {
                    return false;
                }
                fileChooseFactory.onFileChoose(filePathCallback);
                return true;
            }
        });
    }

    /** Routes the page's calls of each of these names to the handler. */
    public void registerHandlers(List<String> handlerNames, JsWeb.JsHandler handler) {
        for (String name : handlerNames) {
            webView.registerHandler(name, handler);
        }
    }

    /** Sets the client; pass a BridgeWebViewClient (or a subclass) to keep the bridge working. */
    public void setWebViewClient(WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public BridgeWebView getWebView() {
        return webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void clearHistory() {
        webView.clearHistory();
    }

    public void setFileChooseFactory(JsWeb.FileChooseFactory factory) {
        fileChooseFactory = factory;
    }
}
