package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidPicker's wheel layouts (the library is not on a registry): wheels side by side, with an
 * optional curtain (a band behind the selected row) and indicator (lines above and below it) drawn across them, and
 * text colours for the items and the selected item.
 */
public class BaseWheelLayout extends LinearLayout {

    private final List<WheelView> wheels = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean curtainEnabled = false;
    private int curtainColor = 0x11000000;
    private boolean indicatorEnabled = true;
    private int indicatorColor = 0xFFC9C9C9;
    private float indicatorSize;
    private int textColor = 0xFF888888;
    private int selectedTextColor = Color.BLACK;

    public BaseWheelLayout(Context context) {
        this(context, null);
    }

    public BaseWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setWillNotDraw(false);
        indicatorSize = context.getResources().getDisplayMetrics().density;
    }

    /** Adds a wheel at the end, sharing the width equally. */
    public WheelView addWheel() {
        WheelView wheel = new WheelView(getContext());
        wheel.hideOwnDivider();
        wheels.add(wheel);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        wheel.setTextColors(textColor, selectedTextColor);
        return wheel;
    }

    public void setCurtainEnabled(boolean enabled) {
        curtainEnabled = enabled;
        invalidate();
    }

    public void setCurtainColor(int color) {
        curtainColor = color;
        invalidate();
    }

    public void setIndicatorEnabled(boolean enabled) {
        indicatorEnabled = enabled;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    /** Thickness of the indicator lines in pixels. */
    public void setIndicatorSize(float size) {
        indicatorSize = size;
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        applyTextColors();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        applyTextColors();
    }

    private void applyTextColors() {
        for (WheelView wheel : wheels) {
            wheel.setTextColors(textColor, selectedTextColor);
        }
    }

    /**
     * The curtain and indicator lines are drawn here once across the whole layout, placed from the
     * first shown wheel, while in AndroidPicker each wheel view draws its own curtain and
     * indicator.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        View wheel = firstShownWheel();
        if (wheel != null && curtainEnabled) {
            // The picker shows three rows; the selected one is the middle third.
            float rowTop = wheel.getTop() + wheel.getHeight() / 3f;
            float rowBottom = wheel.getTop() + wheel.getHeight() * 2 / 3f;
            paint.setColor(curtainColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(0, rowTop, getWidth(), rowBottom, paint);
        }
        super.dispatchDraw(canvas);
        if (wheel != null && indicatorEnabled && indicatorSize > 0) {
            float rowTop = wheel.getTop() + wheel.getHeight() / 3f;
            float rowBottom = wheel.getTop() + wheel.getHeight() * 2 / 3f;
            paint.setColor(indicatorColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(0, rowTop - indicatorSize / 2, getWidth(), rowTop + indicatorSize / 2, paint);
            canvas.drawRect(0, rowBottom - indicatorSize / 2, getWidth(), rowBottom + indicatorSize / 2, paint);
        }
    }

    private View firstShownWheel() {
        for (WheelView wheel : wheels) {
            if (wheel.getVisibility() == VISIBLE) {
                return wheel;
            }
        }
        return null;
    }
}
