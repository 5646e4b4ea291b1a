package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

/**
 * Stand-in for the WeChat open SDK's BaseResp (no registry serves the SDK): WeChat's answer to a request, carried
 * to the app's WXEntryActivity in Intent extras and rebuilt there by IWXAPI.handleIntent.
 */
public abstract class BaseResp {
    private static final String KEY_TYPE = "wx_resp_type";
    private static final String KEY_ERR_CODE = "wx_resp_err_code";
    private static final String KEY_ERR_STR = "wx_resp_err_str";

    public int errCode;
    public String errStr;

    public abstract int getType();

    /**
     * Reads the command type a bundle written by toBundle carries; 0 when it carries none.
     */
    public static int typeOf(Bundle bundle) {
        return bundle == null ? 0 : bundle.getInt(KEY_TYPE, 0);
    }

    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_TYPE, getType());
        bundle.putInt(KEY_ERR_CODE, errCode);
        bundle.putString(KEY_ERR_STR, errStr);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt(KEY_ERR_CODE);
        errStr = bundle.getString(KEY_ERR_STR);
    }

    public static class ErrCode {
        public static final int ERR_OK = 0;
    }
}
