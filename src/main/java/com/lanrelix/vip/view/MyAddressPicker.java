/*
 * Restyles the AddressPicker dialog after the base setup, giving the cancel button, confirm button
 * and title app strings, backgrounds, colours and text sizes.
 */
package com.lanrelix.vip.view;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.lanrelix.vip.R;

/**
 * 省市区选择器，按钮与标题样式同 {@link MyDateTimePicker}
 */
public class MyAddressPicker extends AddressPicker {

    public MyAddressPicker(Activity activity) {
        super(activity);
    }

    @Override
    protected void initData() {
        // The base initData runs first, so every setting below is applied after whatever the base
        // class sets.
        super.initData();
        // 取消按钮
        cancelView.setText(activity.getString(R.string.app_cancel));
        cancelView.setBackground(activity.getDrawable(R.drawable.bg_negative_btn));
        cancelView.setTextSize(16);
        cancelView.setTextColor(activity.getColor(R.color.c_29323e));
        // 确定按钮
        okView.setTextColor(activity.getColor(R.color.white));
        okView.setBackground(activity.getDrawable(R.drawable.bg_primary_btn));
        okView.setText(activity.getString(R.string.save));
        okView.setTextSize(16);
        // 标题
        titleView.setTextColor(activity.getColor(R.color.c_29323e));
        titleView.setText(activity.getString(R.string.choose_area));
        titleView.setTextSize(18);
        // The same title string is set both on titleView directly and through setTitle.
        setTitle(activity.getString(R.string.choose_area));
        setBodyWidth(345);
    }
}
