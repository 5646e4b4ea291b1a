/*
 * Passes WeChat SDK requests and responses to registered listeners through one process-wide
 * instance. addListener and removeListener change the list under the instance lock. onReq and
 * onResp are package-private, so only this package can fire them; they iterate a copy taken under
 * that lock and call the listeners outside it, in registration order.
 */
package com.bjziwen.xwmeeting.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 把 {@link WXEntryActivity} 收到的微信回调转给登记的监听者（登录、分享）
 */
public class WxCallbackManager {
    private static final WxCallbackManager INSTANCE = new WxCallbackManager();

    private final List<WxCallback> listeners = new ArrayList<>();

    private WxCallbackManager() {
    }

    public static WxCallbackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(WxCallback callback) {
        // Null and duplicate listeners are ignored, so a listener added twice is called once and
        // one removeListener drops it.
        if (callback != null && !listeners.contains(callback)) {
            listeners.add(callback);
        }
    }

    public synchronized void removeListener(WxCallback callback) {
        listeners.remove(callback);
    }

    void onReq(BaseReq req) {
        for (WxCallback callback : snapshot()) {
            callback.onReq(req);
        }
    }

    void onResp(BaseResp resp) {
        for (WxCallback callback : snapshot()) {
            callback.onResp(resp);
        }
    }

    /**
     * 回调中可能增删监听，所以遍历副本
     */
    private synchronized List<WxCallback> snapshot() {
        return new ArrayList<>(listeners);
    }

    public interface WxCallback {
        void onResp(BaseResp resp);

        void onReq(BaseReq req);
    }
}
