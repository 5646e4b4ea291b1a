package com.tencent.mm.opensdk.constants;

/**
 * Stand-in for the WeChat open SDK's command types (no registry serves the SDK): tells a request or response kind
 * apart when a response travels to the app's WXEntryActivity in Intent extras.
 */
public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_SENDMESSAGE_TO_WX = 2;

    private ConstantsAPI() {
    }
}
