/*
 * Click listener for adapter items that carries the bound item and its position and passes them to
 * onFastClick. Clicks that come too soon after the last accepted one are ignored. Subclasses can
 * override onClick() to veto a click before the timing check.
 */
package com.lanrelix.common.util;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * * Adapter快速点击<br/>
 */
@SuppressWarnings("unused")
public abstract class AdapterFastClickListener<T> implements View.OnClickListener {

    private long duration;
    /**
     * Time of the last accepted click; vetoed or too-early clicks leave it unchanged.
     */
    private long lastClick = 0;

    private T data;
    private int position;

    public AdapterFastClickListener(T data, int position, long duration) {
        this.duration = duration;
        this.data = data;
        this.position = position;
    }

    public AdapterFastClickListener() {
        this(null, 0, 800);
    }

    public AdapterFastClickListener(T data, int position) {
        this(data, position, 800);
    }

    @Override
    public void onClick(View v) {
        // With the default 800 ms, a click accepted at 1000 blocks one at 1800, since 800 is not
        // more than 800, and lets one at 1801 through.
        if (!onClick() || System.currentTimeMillis() - lastClick <= duration) {
            return;
        }
        lastClick = System.currentTimeMillis();
        onFastClick(data, position);
    }

    /**
     * <p>控制点击事件
     *
     * @return false 将不会调用 {@link AdapterFastClickListener#onFastClick(Object, int)}
     */
    public boolean onClick() {
        return true;
    }

    /**
     * <p> 快速点击事件监听,控制点击速度
     *
     * @param t        data
     * @param position adapter position
     */
    public abstract void onFastClick(@Nullable T t, int position);

    public void setDuration(long duration) {
        this.duration = duration;
    }

}
