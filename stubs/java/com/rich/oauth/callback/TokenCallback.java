package com.rich.oauth.callback;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for the one-click carrier login SDK's login callback (no registry serves the SDK). The stand-in shows
 * no authorisation page, so only the token results are ever called.
 */
public interface TokenCallback {
    /**
     * @param token       the carrier token the server verifies
     * @param serverToken the carrier: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 unknown
     */
    void onTokenSuccessResult(String token, String serverToken);

    void onTokenFailureResult(String message);

    void onCheckboxChecked(Context context, JSONObject jsonObject);

    void onLoginClickComplete(Context context, JSONObject jsonObject);

    void onLoginClickStart(Context context, JSONObject jsonObject);

    void onCheckboxCheckedChange(boolean checked);

    void onPressBackListener(Context context);

    void onAuthLoginListener(Context context);
}
