/*
 * Hosts a WebView under the common screen. The forward variants put the url and an optional title
 * into an intent, and for account pages they first append the user's uid and token to the url.
 * initView creates the WebView in code and hooks the progress and title callbacks. initData uses
 * that view to set the title and load the url, so it must run after initView. onDestroy detaches
 * and destroys the view.
 */
package com.lanrelix.common.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModel;

import com.lanrelix.common.R;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.databinding.ActivityWebviewBinding;

/**
 * 网页：shows a url under the common title bar, with a progress bar while it loads. Without a
 * given title the page's own title is shown.
 */
public class WebViewActivity extends BaseActivity<ActivityWebviewBinding, ViewModel> {

    /**
     * Intent extra keys, written by start and read back only in initData.
     */
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    private WebView webView;
    /**
     * True when the caller passed a title; page titles are then ignored.
     */
    private boolean hasTitle;

    /**
     * Opens a page of the signed-in user's account: the user's uid and token are added to the url.
     */
    public static void forward(Context context, String url) {
        forward(context, url, true);
    }

    /**
     * @param addUserArgs false for pages opened before login (agreements on the login screen),
     *                    which get the url as it is
     */
    public static void forward(Context context, String url, boolean addUserArgs) {
        // Passes a null title, so the page's own title is shown.
        start(context, addUserArgs ? addUserArgs(url) : url, null);
    }

    /**
     * This variant always appends the user's uid and token.
     */
    public static void forward(Context context, String url, String title) {
        start(context, addUserArgs(url), title);
    }

    private static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static String addUserArgs(String url) {
        String token = AppConfig.getInstance().getToken();
        // With an empty url or no token the url is returned unchanged, so nothing is appended
        // before login.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(token)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "uid=" + AppConfig.getInstance().getLiveId()
                + "&token=" + Uri.encode(token);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        webView = new WebView(this);
        // A height of 0 with weight 1 makes the WebView take the space left over by rootView's
        // other children.
        binding.rootView.addView(webView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this page rather than in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressbar.setProgress(newProgress);
                // Hides the bar once loading reaches 100 and shows it again when a new load
                // reports less.
                binding.progressbar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!hasTitle) {
                    // The page title is used only when the caller gave none.
                    setTitle(title);
                }
            }
        });
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData(Intent intent) {
        String title = intent.getStringExtra(EXTRA_TITLE);
        hasTitle = !TextUtils.isEmpty(title);
        if (hasTitle) {
            setTitle(title);
        }
        String url = intent.getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(url)) {
            // An empty url loads nothing and leaves the page blank.
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the pages visited here before it leaves the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Removed from the layout before destroy, and then set to null so that onBackPressed
            // skips it through its null check.
            binding.rootView.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected int getBindingVariable() {
        // No binding variable and no view model class: this screen uses neither.
        return 0;
    }

    @Override
    protected Class<ViewModel> getViewModelClass() {
        return null;
    }

    @Override
    public ActivityWebviewBinding getBinding() {
        // Inflates the binding from the layout with the activity's own inflater.
        return ActivityWebviewBinding.inflate(getLayoutInflater());
    }
}
