/*
 * Measures as a strip exactly as tall as the system status bar plus its own top and bottom
 * padding, while the width is measured as usual.
 */
package com.lanrelix.common.statusbar;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {
    public StatusBarView(Context context) {
        super(context);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getStatusBarHeight(getResources()) + getPaddingTop() + getPaddingBottom();
        // EXACTLY overrides any height from the layout params, so a 63 px status bar with 10 px of
        // top padding always yields 73 px.
        height = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(height), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, height);
    }

    public static int getStatusBarHeight(Resources resources) {
        // Reads the platform dimen named status_bar_height from the android package, already
        // converted to whole pixels.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

}
