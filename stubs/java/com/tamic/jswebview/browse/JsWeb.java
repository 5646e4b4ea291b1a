package com.tamic.jswebview.browse;

import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * Stand-in for JsWebView's callback types (the library is not on a registry).
 */
public final class JsWeb {

    private JsWeb() {
    }

    /** Picks files for a page's file input; answers the callback with the picked Uris, or null when cancelled. */
    public interface FileChooseFactory {
        void onFileChoose(ValueCallback<Uri[]> valueCallback);
    }

    /** Handles a call of a registered handler name from the page; the function answers the page. */
    public interface JsHandler {
        void onHandler(String handlerName, String responseData, CallBackFunction function);
    }

    /** Answers a page's call; the data reaches the page's callback of that call. */
    public interface CallBackFunction {
        void onCallBack(String data);
    }
}
