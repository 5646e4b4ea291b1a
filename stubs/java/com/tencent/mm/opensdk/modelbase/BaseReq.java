package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat open SDK's BaseReq (no registry serves the SDK): a request the app sends to WeChat.
 */
public abstract class BaseReq {

    /**
     * One of the ConstantsAPI command types.
     */
    public abstract int getType();

    /**
     * False when the request lacks what WeChat needs to answer it; IWXAPI.sendReq then sends nothing.
     */
    public abstract boolean checkArgs();
}
