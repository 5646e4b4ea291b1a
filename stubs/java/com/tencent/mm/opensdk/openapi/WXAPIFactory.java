package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.security.SecureRandom;

/**
 * Stand-in for the WeChat open SDK's WXAPIFactory (no registry serves the SDK). The IWXAPI it makes plays the
 * WeChat app: each request sent is answered, like WeChat calling back, by starting the app's own
 * {@code <package>.wxapi.WXEntryActivity} with the answer in the Intent extras. A sign-in is granted with a fresh
 * auth code, "<user>.<nonce>", for the one WeChat user signed in on this install (made up at the first sign-in and
 * kept in the app's preferences), so the OAuth server resolves every code to that user; a share succeeds.
 */
public class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApi(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    private static class WXApi implements IWXAPI {
        private static final SecureRandom RANDOM = new SecureRandom();
        private final Context context;
        private final Handler handler = new Handler(Looper.getMainLooper());

        WXApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null || !req.checkArgs()) {
                return false;
            }
            BaseResp resp;
            if (req instanceof SendAuth.Req) {
                SendAuth.Resp authResp = new SendAuth.Resp();
                authResp.code = newAuthCode();
                authResp.state = ((SendAuth.Req) req).state;
                resp = authResp;
            } else if (req instanceof SendMessageToWX.Req) {
                resp = new SendMessageToWX.Resp();
            } else {
                return false;
            }
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            String packageName = context.getPackageName();
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(packageName, packageName + ".wxapi.WXEntryActivity"));
            intent.putExtras(extras);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // WeChat answers after the caller has returned, as the real app switch does.
            handler.post(() -> context.startActivity(intent));
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler eventHandler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            BaseResp resp;
            switch (BaseResp.typeOf(extras)) {
                case ConstantsAPI.COMMAND_SENDAUTH:
                    resp = new SendAuth.Resp(extras);
                    break;
                case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                    resp = new SendMessageToWX.Resp(extras);
                    break;
                default:
                    return false;
            }
            eventHandler.onResp(resp);
            return true;
        }

        private String newAuthCode() {
            SharedPreferences prefs = context.getSharedPreferences("wechat_opensdk", Context.MODE_PRIVATE);
            String user = prefs.getString("user", null);
            if (user == null) {
                user = Integer.toHexString(RANDOM.nextInt() & Integer.MAX_VALUE);
                prefs.edit().putString("user", user).apply();
            }
            byte[] bytes = new byte[16];
            RANDOM.nextBytes(bytes);
            StringBuilder code = new StringBuilder(user).append('.');
            for (byte b : bytes) {
                code.append(String.format("%02x", b & 0xff));
            }
            return code.toString();
        }
    }
}
