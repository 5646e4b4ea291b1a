/*
 * Draws text thickened by an outline stroke, whose width comes from the textWeight attribute or
 * from setTextWeight. Any compound drawable is sized to its intrinsic dimensions before it is
 * attached.
 */
package com.lanrelix.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanrelix.common.R;

/**
 * 描边字体
 */
public class StyleTextView extends AppCompatTextView {

    private float textWeight = 0.0f;

    public StyleTextView(Context context) {
        super(context);
        initAttributeSet(context, null);
    }

    public StyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributeSet(context, attrs);
    }

    public StyleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributeSet(context, attrs);
    }

    private void initAttributeSet(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StyleTextView, 0, 0);
            textWeight = ta.getFloat(R.styleable.StyleTextView_textWeight, 0.0f);
            ta.recycle();
        }
        // Applied even without attributes, so the paint always uses fill plus stroke, with a
        // stroke width of 0 by default.
        setTextWeight();
    }

    public void setTextWeight(float textWeight) {
        this.textWeight = textWeight;
        // Only the paint changes here, so invalidate is needed to redraw with the new weight. No
        // new layout is requested.
        setTextWeight();
        invalidate();
    }

    private void setTextWeight() {
        Paint textPaint = this.getPaint();
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setStrokeWidth(textWeight);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (left != null) {
            left.setBounds(0, 0, left.getIntrinsicWidth(), left.getIntrinsicHeight());
        }
        if (top != null) {
            top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
        }
        if (right != null) {
            right.setBounds(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight());
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, bottom.getIntrinsicWidth(), bottom.getIntrinsicHeight());
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }
}
