/*
 * Date picker dialog restyled for choosing a birthday. After the base class builds its views,
 * initData replaces the button texts, backgrounds, colours and sizes, and sets up the wheel for
 * year-month-day selection. The three overridden lifecycle methods only delegate to the base
 * class.
 */
package com.lanrelix.vip.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.lanrelix.vip.R;

/**
 * 自定义修改日历选择器样式
 */
public class MyDateTimePicker extends DatePicker {

    public MyDateTimePicker(Activity activity) {
        super(activity);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    protected void initData() {
        // The base initData runs first, so cancelView, okView, titleView and the wheel layout
        // exist before they are styled here.
        super.initData();

        // 取消按钮
        cancelView.setText(activity.getString(R.string.app_cancel));
        cancelView.setBackground(activity.getDrawable(R.drawable.bg_negative_btn));
        cancelView.setTextSize(16);
        cancelView.setTextColor(activity.getColor(R.color.c_29323e));
        // 选择按钮
        okView.setTextColor(activity.getColor(R.color.white));
        okView.setBackground(activity.getDrawable(R.drawable.bg_primary_btn));
        okView.setText(activity.getString(R.string.save));
        okView.setTextSize(16);
        // 标题
        titleView.setTextColor(activity.getResources().getColor(R.color.c_29323e));
        titleView.setText(activity.getResources().getString(R.string.choose_birthday));
        titleView.setTextSize(18);
        setTitle(activity.getString(R.string.choose_birthday));

        // 日期范围
        DateWheelLayout wheelLayout = getWheelLayout();
        setBodyWidth(345);
        // 年月日模式
        wheelLayout.setDateMode(0);
        wheelLayout.setDateFormatter(new UnitDateFormatter());
        // Selectable dates span 1900-01-01 to 2100-12-31, with today's date as the value shown
        // first.
        wheelLayout.setRange(
                DateEntity.target(1900, 1, 1),
                DateEntity.target(2100, 12, 31),
                DateEntity.today()
        );

        wheelLayout.setCurtainEnabled(false);
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setIndicatorColor(Color.RED);
        // Two density-independent pixels converted to pixels; on a screen with density 3 this
        // gives 6.
        wheelLayout.setIndicatorSize(2 * activity.getResources().getDisplayMetrics().density);

        // Unselected rows use this colour, while the centred row uses the selected colour set
        // next.
        wheelLayout.setTextColor(activity.getColor(R.color.c_696F77));
        // 选中时的颜色
        wheelLayout.setSelectedTextColor(activity.getColor(R.color.c_29323e));

        wheelLayout.setResetWhenLinkage(false);

    }
}
