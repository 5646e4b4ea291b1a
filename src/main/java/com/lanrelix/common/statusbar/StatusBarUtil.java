/*
 * Static helpers that change an Activity's window at once and keep no state of their own, so a
 * later call simply overrides an earlier one. They set status and navigation bar colours, the
 * light-status-bar icon flag, layout under the status bar, the fullscreen flag and
 * fitsSystemWindows on the content root. setTranslucentStatus and setViewFitsSystemWindows both
 * end by calling setStatusBarColor, so they also clear a translucent status flag.
 */
package com.lanrelix.common.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏 / 导航栏工具：颜色、深色图标、沉浸式与全屏
 */
public class StatusBarUtil {

    /**
     * 状态栏图标深色（dark = true）或浅色。Returns false when the device cannot switch the icon
     * colour (below Android 6.0), so the caller can fall back to a darker bar.
     */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        // The current flags are read first and only the light-status-bar bit is set or cleared, so
        // any other system UI flags already in place stay as they are.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        return true;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // A translucent status flag would draw its own overlay over the colour, so it is cleared
        // first, and drawing system bar backgrounds must be on for setStatusBarColor to show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setNavigationBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(color);
    }

    /**
     * 沉浸式状态栏：内容延伸到透明的状态栏下面
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // OR-ing keeps the existing flags; LAYOUT_FULLSCREEN lets content lay out under the status
        // bar and LAYOUT_STABLE keeps the insets steady when bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarColor(activity, Color.TRANSPARENT);
    }

    /**
     * 根布局是否预留状态栏空间
     */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        View root = getRootView(activity);
        if (root != null) {
            root.setFitsSystemWindows(fitSystemWindows);
        }
    }

    /**
     * 根布局的第一个子控件预留状态栏空间（fitSystemWindows != 0），状态栏颜色为 color
     */
    public static void setViewFitsSystemWindows(Activity activity, int color, int fitSystemWindows) {
        View root = getRootView(activity);
        if (root instanceof ViewGroup && ((ViewGroup) root).getChildCount() > 0) {
            View first = ((ViewGroup) root).getChildAt(0);
            // Any nonzero value turns fitting on, e.g. 1 or -1, and 0 turns it off;
            // requestApplyInsets makes the view take the change without waiting for the next
            // insets pass.
            first.setFitsSystemWindows(fitSystemWindows != 0);
            first.requestApplyInsets();
        }
        setStatusBarColor(activity, color);
    }

    /**
     * 全屏（隐藏状态栏）或恢复
     */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private static View getRootView(Activity activity) {
        // The first child of android.R.id.content is the layout given to setContentView; null
        // comes back when there is none, and both callers then skip the view step.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content != null && content.getChildCount() > 0 ? content.getChildAt(0) : null;
    }
}
