/*
 * Reads screen metrics through the given context's resources: the status bar height from the
 * platform dimen, a px to sp conversion, and the screen width in pixels.
 */
package com.lanrelix.vip.utils;

import android.content.Context;

/**
 * 屏幕尺寸相关
 */
public class ScreenUtil {

    /**
     * 状态栏高度（px），取不到时为 0
     */
    public static int getStatusHeight(Context context) {
        // getIdentifier returns 0 when the platform defines no such resource, which is why the
        // method falls back to 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * px 转 sp
     */
    public static int px2sp(Context context, int px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Rounds to the nearest value: 42 px at scaled density 3 gives 14 sp.
        return (int) (px / scaledDensity + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
