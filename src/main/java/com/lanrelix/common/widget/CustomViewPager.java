/*
 * Extends ViewPager so that swiping between pages can be switched off with setUserEnable; while
 * off it neither handles nor intercepts touches, so child views still get them.
 */
package com.lanrelix.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

	private boolean isUserEnable = true;

	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return isUserEnable == true ? super.onTouchEvent(ev) : false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (isUserEnable == true) {
			// An IllegalArgumentException or ArrayIndexOutOfBoundsException from the superclass is
			// printed, and the event is not intercepted.
			try {
				return super.onInterceptTouchEvent(ev);
			}catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
				e.printStackTrace();
			}
		}
		
		return false;
	}

	public boolean isUserEnable() {
		return isUserEnable;
	}

	public void setUserEnable(boolean isUserEnable) {
		this.isUserEnable = isUserEnable;
	}

}
