/*
 * Keeps the selected year, month and day in fields and mirrors them on three wheels whose items
 * start at the range's first year, minMonth and minDay, so a wheel's index plus that base gives
 * the value. A year turn refills months then days, and a month turn refills days, because each
 * fill reads the selections above it. Example: with reset-on-linkage off, day 31 becomes 28 when
 * the month turns to February of a non-leap year.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Stand-in for AndroidPicker's DateWheelLayout (the library is not on a registry): year, month and day wheels kept
 * within a range. Turning the year or month keeps the other wheels inside the range and the month's length: they keep
 * their value where it still fits (or go back to their first value when reset-on-linkage is on).
 * Date modes: 0 year-month-day, 1 year-month, 2 month-day.
 */
public class DateWheelLayout extends BaseWheelLayout {

    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;

    private DateFormatter formatter = new DateFormatter() {
        @Override
        public String formatYear(int year) {
            return String.valueOf(year);
        }

        @Override
        public String formatMonth(int month) {
            return month < 10 ? "0" + month : String.valueOf(month);
        }

        @Override
        public String formatDay(int day) {
            return day < 10 ? "0" + day : String.valueOf(day);
        }
    };

    private DateEntity startValue;
    private DateEntity endValue;
    private boolean resetWhenLinkage = true;

    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private int minMonth;
    private int minDay;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        yearWheel = addWheel();
        monthWheel = addWheel();
        dayWheel = addWheel();
        yearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedYear = startValue.getYear() + newVal;
            fillMonths(true);
            fillDays(true);
        });
        monthWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedMonth = minMonth + newVal;
            fillDays(true);
        });
        dayWheel.setOnValueChangedListener((picker, oldVal, newVal) -> selectedDay = minDay + newVal);
        DateEntity today = DateEntity.today();
        setRange(DateEntity.target(today.getYear() - 50, 1, 1), DateEntity.target(today.getYear() + 50, 12, 31),
                today);
    }

    public void setDateMode(int dateMode) {
        yearWheel.setVisibility(dateMode == 2 ? GONE : VISIBLE);
        monthWheel.setVisibility(VISIBLE);
        dayWheel.setVisibility(dateMode == 1 ? GONE : VISIBLE);
    }

    public void setDateFormatter(DateFormatter formatter) {
        if (formatter != null) {
            this.formatter = formatter;
            fillYears();
            fillMonths(false);
            fillDays(false);
        }
    }

    /** The selectable range and the date selected first (today when null; kept inside the range). */
    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        if (startValue.compareTo(endValue) > 0) {
            DateEntity swap = startValue;
            startValue = endValue;
            endValue = swap;
        }
        this.startValue = startValue;
        this.endValue = endValue;
        DateEntity selected = defaultValue != null ? defaultValue : DateEntity.today();
        if (selected.compareTo(startValue) < 0) {
            selected = startValue;
        } else if (selected.compareTo(endValue) > 0) {
            selected = endValue;
        }
        selectedYear = selected.getYear();
        selectedMonth = selected.getMonth();
        selectedDay = selected.getDay();
        fillYears();
        fillMonths(false);
        fillDays(false);
    }

    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public int getSelectedYear() {
        return selectedYear;
    }

    public int getSelectedMonth() {
        return selectedMonth;
    }

    public int getSelectedDay() {
        return selectedDay;
    }

    private void fillYears() {
        List<String> items = new ArrayList<>();
        for (int year = startValue.getYear(); year <= endValue.getYear(); year++) {
            items.add(formatter.formatYear(year));
        }
        yearWheel.setItems(items, selectedYear - startValue.getYear());
    }

    private void fillMonths(boolean linkage) {
        minMonth = selectedYear == startValue.getYear() ? startValue.getMonth() : 1;
        int maxMonth = selectedYear == endValue.getYear() ? endValue.getMonth() : 12;
        if (linkage && resetWhenLinkage) {
            selectedMonth = minMonth;
        }
        selectedMonth = Math.max(minMonth, Math.min(maxMonth, selectedMonth));
        List<String> items = new ArrayList<>();
        for (int month = minMonth; month <= maxMonth; month++) {
            items.add(formatter.formatMonth(month));
        }
        monthWheel.setItems(items, selectedMonth - minMonth);
    }

    private void fillDays(boolean linkage) {
        minDay = selectedYear == startValue.getYear() && selectedMonth == startValue.getMonth()
                ? startValue.getDay() : 1;
        int maxDay = new GregorianCalendar(selectedYear, selectedMonth - 1, 1)
                .getActualMaximum(Calendar.DAY_OF_MONTH);
        if (selectedYear == endValue.getYear() && selectedMonth == endValue.getMonth()) {
            maxDay = Math.min(maxDay, endValue.getDay());
        }
        if (linkage && resetWhenLinkage) {
            selectedDay = minDay;
        }
        selectedDay = Math.max(minDay, Math.min(maxDay, selectedDay));
        List<String> items = new ArrayList<>();
        for (int day = minDay; day <= maxDay; day++) {
            items.add(formatter.formatDay(day));
        }
        dayWheel.setItems(items, selectedDay - minDay);
    }
}
