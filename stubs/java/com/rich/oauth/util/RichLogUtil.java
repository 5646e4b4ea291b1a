package com.rich.oauth.util;

import android.util.Log;

/**
 * Stand-in for the one-click carrier login SDK's log helper (no registry serves the SDK).
 */
public final class RichLogUtil {
    private static final String TAG = "RichAuth";

    private RichLogUtil() {
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
