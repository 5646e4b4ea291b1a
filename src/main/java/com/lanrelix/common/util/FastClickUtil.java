/*
 * One static timestamp shared by all callers; a call under 500 ms after the last non-fast call is
 * fast and leaves the timestamp unchanged.
 */
package com.lanrelix.common.util;

/**
 * * 快速点击工具<br/>
 */
public class FastClickUtil {
    private static long lastClick;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClick < 500) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
