/*
 * Title bar built on a view-binding layout with a back icon and a title text. XML attributes set
 * the icon tint, the title and the bar background, and the same setters apply these values whether
 * or not attributes were given. The caller supplies the icon's click action.
 */
package com.lanrelix.vip.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ViewTitleBinding;

import java.text.MessageFormat;

/**
 * 1. 初始化view 2. 初始化属性 3. 增加监听事件实现点击效果
 */
public class TitleView extends ConstraintLayout {
    private ViewTitleBinding binding;
    /**
     * Defaults used when no attributes are supplied: black icon tint, white background and an
     * empty title.
     */
    private int iconColor = Color.BLACK;
    private int titleColor = Color.WHITE;
    private String title = "";

    public TitleView(Context context) {
        super(context);
        initView(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        binding = ViewTitleBinding.inflate(LayoutInflater.from(context), this, true);
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
            // titleColor is applied as the bar's background colour. A missing title attribute
            // yields null, which setTitle turns into an empty string.
            iconColor = typedArray.getColor(R.styleable.TitleView_iconColor, Color.BLACK);
            title = typedArray.getString(R.styleable.TitleView_title);
            titleColor = typedArray.getColor(R.styleable.TitleView_titleColor, Color.WHITE);
            typedArray.recycle();
        }
        setTitle(title);
        setIconColor(iconColor);
        setBackgroundColor(titleColor);
    }

    public void setTitle(String title) {
        this.title = title;
        // MessageFormat with the single placeholder {0} and a String argument yields that string
        // unchanged, after format has turned null into "".
        binding.tvTitle.setText(MessageFormat.format("{0}", format(title)));
    }

    public void setIconColor(int color) {
        this.iconColor = color;
        // Tints the drawable currently set on the back icon, so the colour reaches the icon image
        // itself.
        binding.ivBack.getDrawable().setTint(color);
    }

    /**
     * 设置返回图标的点击事件
     *
     * @param listener 点击事件
     */
    public void setOnIconClickListener(View.OnClickListener listener) {
        binding.ivBack.setOnClickListener(listener);
    }

    /**
     * 为 null 时返回空字符串
     */
    public String format(String str) {
        return (str != null) ? str : "";
    }

}
