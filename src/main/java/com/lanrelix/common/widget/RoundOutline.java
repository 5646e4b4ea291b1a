/*
 * Gives a view an outline shaped as a rounded rectangle, either with a fixed corner radius or, in
 * circle mode, with corners half the shorter side. The outline is sized from the view's globally
 * visible rect and placed at the view's origin.
 */
package com.lanrelix.common.widget;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 实现圆角
 */
public class RoundOutline extends ViewOutlineProvider {

    private float mRadius;
    private boolean mIsCircle;

    public RoundOutline() {
        this.mRadius = 0.0f;
        this.mIsCircle = false;
    }

    public RoundOutline(float radius) {
        this.mRadius = radius;
        this.mIsCircle = false;
    }

    public float getRadius() {
        return mRadius;
    }

    /**
     * Setting a radius always leaves circle mode.
     */
    public void setRadius(float radius) {
        this.mRadius = radius;
        this.mIsCircle = false;
    }

    public void setCircle(boolean isCircle) {
        this.mIsCircle = isCircle;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Rect globalVisibleRect = new Rect();
        view.getGlobalVisibleRect(globalVisibleRect);
        // Only the width and height of the visible area are used, so a partly hidden view gets an
        // outline the size of its visible part.
        Rect rect = new Rect(0, 0, globalVisibleRect.right - globalVisibleRect.left, globalVisibleRect.bottom - globalVisibleRect.top);
        if (mIsCircle) {
            // A 200x100 rect yields a radius of 50, giving a pill shape. A square gives a circle.
            int maxRadius = Math.min(rect.width() >> 1, rect.height() >> 1);
            outline.setRoundRect(rect, maxRadius);
        } else {
            outline.setRoundRect(rect, mRadius);
        }
    }

}
