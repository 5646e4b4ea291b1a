package com.rich.oauth.callback;

/**
 * Stand-in for the one-click carrier login SDK's pre-login callback (no registry serves the SDK).
 */
public interface PreLoginCallback {
    void onPreLoginSuccess();

    void onPreLoginFailure(String message);
}
