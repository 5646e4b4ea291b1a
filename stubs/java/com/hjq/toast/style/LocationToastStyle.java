package com.hjq.toast.style;

import android.content.Context;
import android.view.View;

import com.hjq.toast.config.IToastStyle;

/**
 * Stand-in for Toaster's location wrapper (the library is not on a registry): another style's view at another
 * position.
 */
public class LocationToastStyle implements IToastStyle<View> {

    private final IToastStyle<?> style;
    private final int gravity;
    private final int xOffset;
    private final int yOffset;

    public LocationToastStyle(IToastStyle<?> style, int gravity, int xOffset, int yOffset) {
        this.style = style;
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    /** The wrapped style, so that a new position replaces this one instead of wrapping it again. */
    public IToastStyle<?> getStyle() {
        return style;
    }

    @Override
    public View createView(Context context) {
        return style.createView(context);
    }

    @Override
    public int getGravity() {
        return gravity;
    }

    @Override
    public int getXOffset() {
        return xOffset;
    }

    @Override
    public int getYOffset() {
        return yOffset;
    }
}
