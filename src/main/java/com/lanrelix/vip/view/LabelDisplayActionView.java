/*
 * Builds a horizontal, vertically centred row from a layout with a label, a display text and an
 * arrow, and sets it up from XML attributes. The constructor reads the attributes once and sets
 * the label text and the visibility of the arrow and the display. It then sends the first display
 * value through setDisplay, so the empty-text fallback applies from the start. setDisplay and
 * getText share the raw display field, so getText returns what was set, not what is shown.
 */
package com.lanrelix.vip.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.lanrelix.vip.R;

/**
 * 标题 + 展示内容 + 右箭头 的一行（资料编辑页）。
 * 内容为空时显示 default_text；needDisplay 为 false 时不显示内容，needArrow 为 false 时不显示箭头。
 */
public class LabelDisplayActionView extends LinearLayoutCompat {
    /**
     * Kept as a field because setDisplay rewrites its text after construction.
     */
    private final TextView tvDisplay;
    /**
     * Fallback shown for empty content; it is null when the attribute is absent from the XML.
     */
    private final String defaultText;
    private String display;

    public LabelDisplayActionView(Context context) {
        this(context, null);
    }

    public LabelDisplayActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelDisplayActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before the findViewById calls, because the children only exist once
        // this layout is attached to this view.
        inflate(context, R.layout.view_label_display_action, this);
        setOrientation(LinearLayoutCompat.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        TextView tvLabel = findViewById(R.id.tv_label);
        tvDisplay = findViewById(R.id.tv_display);
        View ivArrow = findViewById(R.id.iv_arrow);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LabelDisplayActionView, defStyleAttr, 0);
        String label = array.getString(R.styleable.LabelDisplayActionView_label);
        String display = array.getString(R.styleable.LabelDisplayActionView_display);
        defaultText = array.getString(R.styleable.LabelDisplayActionView_default_text);
        // Both flags default to true, so a row shows its arrow and content unless the XML turns
        // them off.
        boolean needArrow = array.getBoolean(R.styleable.LabelDisplayActionView_needArrow, true);
        boolean needDisplay = array.getBoolean(R.styleable.LabelDisplayActionView_needDisplay, true);
        array.recycle();

        tvLabel.setText(label);
        ivArrow.setVisibility(needArrow ? VISIBLE : GONE);
        // When needDisplay is false the view is GONE but still receives text from setDisplay, so
        // turning it visible later shows the current value.
        tvDisplay.setVisibility(needDisplay ? VISIBLE : GONE);
        setDisplay(display);
    }

    /**
     * Stores the raw value and shows defaultText for null or "": setDisplay("") shows default_text
     * while getText() returns "".
     */
    public void setDisplay(String display) {
        this.display = display;
        tvDisplay.setText(TextUtils.isEmpty(display) ? defaultText : display);
    }

    /**
     * 当前展示的内容（不含 default_text），没有时为 ""
     */
    public String getText() {
        // A null display, for example when the attribute was never set, is reported as "".
        return display == null ? "" : display;
    }
}
