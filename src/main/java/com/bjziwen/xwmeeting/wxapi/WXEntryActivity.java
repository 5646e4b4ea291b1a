/*
 * Receives WeChat SDK callbacks for this app. Each launch or new intent goes to an IWXAPI built
 * with the app id, and the SDK calls back into onReq or onResp. Those methods pass the event to
 * the shared WxCallbackManager and close the activity. An intent the SDK does not handle also
 * closes it at once.
 */
package com.bjziwen.xwmeeting.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanrelix.common.config.AppConfig;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调入口（微信 SDK 固定调用 应用包名.wxapi.WXEntryActivity），结果交给 {@link WxCallbackManager}
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID, false);
        // 不是微信发来的 Intent 时直接关闭
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent() calls see this callback rather than
        // the one the activity was first started with.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        WxCallbackManager.getInstance().onReq(req);
        // Finishes right after forwarding, so the activity lives only for one callback.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        WxCallbackManager.getInstance().onResp(resp);
        finish();
    }
}
