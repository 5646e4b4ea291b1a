/*
 * Bottom sheet, three quarters of the screen tall, holding a bridged web page. The page can close
 * the dialog by calling the "auth_cancel" JS handler. Navigation to the two payment-app URL
 * schemes checked in shouldOverrideUrlLoading is stopped and passed to Callback.onCallPayApp
 * instead of loading in the WebView. On dismiss the URL, page and history are cleared, so the next
 * setUrl starts from a blank view.
 */
package com.lanrelix.vip.live.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.vip.R;
import com.tamic.jswebview.browse.BridgeWebView;
import com.tamic.jswebview.browse.BridgeWebViewClient;
import com.tamic.jswebview.browse.JsWeb.FileChooseFactory;
import com.tamic.jswebview.view.ProgressBarWebView;

import java.util.ArrayList;
import java.util.List;

public class LiveGoodCardDialog extends BaseDialog {

    private ProgressBarWebView mWebView;
    private String mUrl;

    public LiveGoodCardDialog(@NonNull Context context) {
        super(context, true);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_live_good_card;
    }

    @Override
    public void initViews() {
        super.initViews();
        mWebView = findViewById(R.id.webView);
        // These names are registered with the bridge; the handler below acts only on auth_cancel
        // and ignores any other name.
        List<String> list = new ArrayList<>();
        list.add("auth_cancel");
        mWebView.registerHandlers(list, (handlerName, data, function) -> {
            if ("auth_cancel".equals(handlerName)) {
                dismiss();
            }
        });
        // The client wraps the inner BridgeWebView, which it needs to handle bridge traffic while
        // also catching payment URLs.
        mWebView.setWebViewClient(new MyWebViewClient(mWebView.getWebView()));
        setOnDismissListener(dialog -> {
            mUrl = "";
            // Loading an empty URL and clearing history drop the old page, so reopening neither
            // shows it nor can go back to it.
            mWebView.loadUrl("");
            mWebView.clearHistory();
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Height in pixels is computed with the multiply first, so integer division does not
        // truncate early; for example 2400 × 3 / 4 = 1800.
        setGravity(-1, getContext().getResources().getDisplayMetrics().heightPixels * 3 / 4, Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setUrl(String url) {
        mUrl = url;
        mWebView.loadUrl(url);
    }

    public void setFileChooseFactory(FileChooseFactory factory) {
        mWebView.setFileChooseFactory(factory);
    }

    private class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Null-safe prefix check; other schemes fall through to the bridge client.
            if (url != null && (url.startsWith("weixin://wap/pay") || url.startsWith("alipays://platformapi/startApp"))) {
                if (callback != null) {
                    callback.onCallPayApp(url);
                }
                // Returning true stops the WebView from loading the URL; with no callback set the
                // URL is simply dropped.
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            boolean isEmpty = TextUtils.isEmpty(view.getTitle());
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

    @Override
    public boolean hasSoftInput() {
        return true;
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Receives the full payment-app URL, so the owner can hand it to an external app.
     */
    public interface  Callback {
        void onCallPayApp(String url);
    }
}
