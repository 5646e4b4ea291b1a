/*
 * Throttles a view's clicks: onFastClick runs only once more than duration milliseconds, 1000 by
 * default, have passed since the last accepted click, and onClick() can veto a click first.
 */
package com.lanrelix.common.util;

import android.view.View;

/**
 * * 快速点击<br/>
 */
@SuppressWarnings("unused")
public abstract class FastClickListener implements View.OnClickListener {

    private long duration;
    private long lastClick = 0;

    public FastClickListener(long duration) {
        this.duration = duration;
    }

    public FastClickListener() {
        this(1000);
    }

    @Override
    public void onClick(View v) {
        // A click exactly duration ms after the last accepted one is still dropped.
        if (!onClick() || System.currentTimeMillis() - lastClick <= duration) {
            return;
        }
        lastClick = System.currentTimeMillis();
        onFastClick(v);
    }

    /**
     * <p>控制点击事件
     *
     * @return false 将不会调用 {@link FastClickListener#onFastClick(View)}
     */
    public boolean onClick() {
        return true;
    }

    /**
     * <p> 快速点击事件监听,控制点击速度
     *
     * @param v view
     */
    public abstract void onFastClick(View v);

    public void setDuration(long duration) {
        this.duration = duration;
    }

}
