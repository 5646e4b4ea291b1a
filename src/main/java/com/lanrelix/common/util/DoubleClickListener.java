/*
 * Fires onDoubleClick when two clicks land less than duration milliseconds apart, 500 by default.
 * Clicks are paired: the first arms the listener and the second closes the pair whether or not it
 * was fast enough.
 */
package com.lanrelix.common.util;

import android.view.View;

/**
 * 双击监听<br/>
 */
@SuppressWarnings("unused")
public abstract class DoubleClickListener implements View.OnClickListener {
    private long duration;
    private long lastClick = 0;
    private boolean isDoubleClick = false;

    public DoubleClickListener(long duration) {
        this.duration = duration;
    }

    public DoubleClickListener() {
        this(500);
    }

    @Override
    public void onClick(View v) {
        if (!onClick()) return;
        if (!isDoubleClick) {
            isDoubleClick = true;
            lastClick = System.currentTimeMillis();
        } else {
            // With 500 ms, clicks at 0 and 300 fire; clicks at 0 and 700 do not, and the next
            // click arms a new pair instead of matching 700.
            if (System.currentTimeMillis() - lastClick < duration) onDoubleClick(v);
            isDoubleClick = false;
        }
    }

    /**
     * <p>控制点击事件
     *
     * @return false 将不会调用 {@link DoubleClickListener#onDoubleClick(View)}
     */
    public boolean onClick() {
        return true;
    }

    /**
     * <p> 双击事件监听
     *
     * @param v view
     */
    public abstract void onDoubleClick(View v);

    public void setDuration(long duration) {
        this.duration = duration;
    }

}
