package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Stand-in for AndroidPicker's WheelView (the library is not on a registry): a wheel of text items over the platform
 * NumberPicker, not editable by keyboard, with one colour for the items and another for the selected one.
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    /** Shows these items and selects the one at selectedIndex (clamped). */
    public void setItems(List<String> items, int selectedIndex) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.size() - 1));
        setDisplayedValues(items.isEmpty() ? new String[]{""} : items.toArray(new String[0]));
        setValue(Math.max(0, Math.min(selectedIndex, items.size() - 1)));
        setEnabled(!items.isEmpty());
    }

    public int getCurrentPosition() {
        return getValue();
    }

    /** Colours the items, then the selected item (drawn by the picker's inner text field). */
    public void setTextColors(int textColor, int selectedTextColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextColor(textColor);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setTextColor(selectedTextColor);
            }
        }
        invalidate();
    }

    /** Hides the picker's own selection lines, which the wheel layout draws instead. */
    void hideOwnDivider() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setSelectionDividerHeight(0);
        }
    }
}
