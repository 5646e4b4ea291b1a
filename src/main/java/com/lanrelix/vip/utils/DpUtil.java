/*
 * Converts dp to whole pixels using the system density, rounded: 10 dp at density 2.75 gives 28
 * px.
 */
package com.lanrelix.vip.utils;

import android.content.res.Resources;

/**
 * dp 与 px 换算
 */
public class DpUtil {

    public static int dp2px(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
