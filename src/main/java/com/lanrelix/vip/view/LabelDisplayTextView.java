/*
 * Vertical compound view showing a label above a value text. The constructor inflates its layout
 * into itself and reads the optional label and display XML attributes; afterwards only the display
 * text can be changed, through setDisplay.
 */
package com.lanrelix.vip.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.lanrelix.vip.R;

/**
 * 标题 + 展示结果 的控件
 * 自定义{@link LabelDisplayTextView} 继承于{@link LinearLayoutCompat}
 */
public class LabelDisplayTextView extends LinearLayoutCompat {
    private final TextView tvDisplay;

    public LabelDisplayTextView(Context context) {
        this(context, null);
    }

    public LabelDisplayTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelDisplayTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this view as the root attaches the layout's children directly, so the two
        // findViewById lookups below resolve inside this view.
        inflate(context, R.layout.view_label_display_text, this);

        setOrientation(LinearLayoutCompat.VERTICAL);

        tvDisplay = findViewById(R.id.tv_display);
        TextView tvLabel = findViewById(R.id.tv_label);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LabelDisplayTextView, defStyleAttr, 0);
        String label = array.getString(R.styleable.LabelDisplayTextView_label);
        String display = array.getString(R.styleable.LabelDisplayTextView_display);
        array.recycle();

        // An absent or empty attribute leaves whatever text the inflated layout already defines.
        if (!TextUtils.isEmpty(label)) {
            tvLabel.setText(label);
        }
        if (!TextUtils.isEmpty(display)) {
            tvDisplay.setText(display);
        }
    }

    public void setDisplay(String display) {
        tvDisplay.setText(display);
    }

}
