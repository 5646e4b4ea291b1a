package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat open SDK's IWXAPI (no registry serves the SDK).
 */
public interface IWXAPI {
    boolean isWXAppInstalled();

    /**
     * Sends the request; the answer comes back to the app's own {@code <package>.wxapi.WXEntryActivity}.
     *
     * @return false when the request is incomplete and nothing was sent
     */
    boolean sendReq(BaseReq req);

    /**
     * Rebuilds the answer an Intent from WeChat carries and hands it to the handler.
     *
     * @return false when the Intent carries no answer
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
