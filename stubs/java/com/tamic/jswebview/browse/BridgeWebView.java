package com.tamic.jswebview.browse;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for JsWebView's BridgeWebView (the library is not on a registry): a WebView with JavaScript on, whose page
 * gets {@code window.WebViewJavascriptBridge.callHandler(name, data, callback)} (injected by BridgeWebViewClient when
 * a page finishes loading). A call navigates a hidden frame to {@code jsbridge://call/<name>?data=..&cb=..}; the
 * client routes it here to the handler registered under that name, and the handler's answer goes back to the page's
 * callback.
 */
public class BridgeWebView extends WebView {

    static final String SCHEME = "jsbridge://";

    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},seq=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,callback){var id='';"
            + "if(typeof callback==='function'){id='cb_'+(++seq);callbacks[id]=callback;}"
            + "var text=(data===undefined||data===null)?'':(typeof data==='string'?data:JSON.stringify(data));"
            + "var frame=document.createElement('iframe');frame.style.display='none';"
            + "frame.src='" + SCHEME + "call/'+encodeURIComponent(name)+'?data='+encodeURIComponent(text)+'&cb='+id;"
            + "document.documentElement.appendChild(frame);"
            + "setTimeout(function(){frame.parentNode.removeChild(frame);},0);},"
            + "_reply:function(id,data){var cb=callbacks[id];if(cb){delete callbacks[id];cb(data);}}};"
            + "var event=document.createEvent('Events');event.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(event);})();";

    private final Map<String, JsWeb.JsHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, JsWeb.JsHandler handler) {
        if (handler == null) {
            handlers.remove(handlerName);
        } else {
            handlers.put(handlerName, handler);
        }
    }

    /** True when the URL is a bridge call; the call then goes to its handler (if one is registered). */
    boolean handleBridgeUrl(String url) {
        if (url == null || !url.startsWith(SCHEME)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        String name = path != null && path.startsWith("/") ? path.substring(1) : path;
        String data = uri.getQueryParameter("data");
        final String callbackId = uri.getQueryParameter("cb");
        JsWeb.JsHandler handler = name != null ? handlers.get(name) : null;
        if (handler != null) {
            handler.onHandler(name, data != null ? data : "", responseData -> {
                if (callbackId != null && !callbackId.isEmpty()) {
                    String quoted = JSONObject.quote(responseData != null ? responseData : "");
                    evaluateJavascript("window.WebViewJavascriptBridge&&window.WebViewJavascriptBridge._reply("
                            + JSONObject.quote(callbackId) + "," + quoted + ");", null);
                }
            });
        }
        return true;
    }

    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }
}
