package com.lanrelix.vip.utils;

import com.lanrelix.common.util.FastClickUtil;

/**
 * 防止快速重复点击。与 {@link FastClickUtil} 共用同一个 500 ms 窗口。
 */
public class ClickUtil {

    /**
     * @return true 表示这次点击有效
     */
    public static boolean canClick() {
        return !FastClickUtil.isFastClick();
    }
}
