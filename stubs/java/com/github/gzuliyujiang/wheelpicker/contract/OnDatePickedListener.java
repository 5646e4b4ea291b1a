package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Stand-in for AndroidPicker's OnDatePickedListener (the library is not on a registry): month is 1-12.
 */
public interface OnDatePickedListener {

    void onDatePicked(int year, int month, int day);
}
