/*
 * A horizontal, vertically centred menu row inflated from view_icon_menu. Its icon and name come
 * from the menu_icon and menu_name attributes and can later be replaced by plain text or an image
 * URL.
 */
package com.lanrelix.vip.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.lanrelix.vip.R;
import com.lanrelix.vip.utils.ImgLoader;

/**
 * 图标 + 名称 + 右箭头 的菜单行；图标可来自属性 menu_icon 或网络地址
 */
public class IconMenuView extends LinearLayoutCompat {
    private final ImageView ivIcon;
    private final TextView tvName;

    public IconMenuView(Context context) {
        this(context, null);
    }

    public IconMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated before the attributes are read, so the layout's own icon stays in
        // place when menu_icon is absent.
        inflate(context, R.layout.view_icon_menu, this);
        setOrientation(LinearLayoutCompat.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ivIcon = findViewById(R.id.iv_icon);
        tvName = findViewById(R.id.tv_name);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IconMenuView, defStyleAttr, 0);
        int icon = array.getResourceId(R.styleable.IconMenuView_menu_icon, 0);
        // A missing menu_name returns null, which setText shows as empty text.
        String name = array.getString(R.styleable.IconMenuView_menu_name);
        array.recycle();

        if (icon != 0) {
            ivIcon.setImageResource(icon);
        }
        tvName.setText(name);
    }

    public void setText(String text) {
        tvName.setText(text);
    }

    public void setImageUrl(String url) {
        // The URL image goes through ImgLoader and replaces any icon set from menu_icon.
        ImgLoader.display(getContext(), url, ivIcon);
    }
}
