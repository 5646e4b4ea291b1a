package com.tencent.mm.opensdk.modelmsg;

import android.text.TextUtils;

/**
 * Stand-in for the WeChat open SDK's WXWebpageObject (no registry serves the SDK): a shared web page.
 */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;

    @Override
    public boolean checkArgs() {
        return !TextUtils.isEmpty(webpageUrl);
    }
}
