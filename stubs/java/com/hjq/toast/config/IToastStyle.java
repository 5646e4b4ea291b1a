package com.hjq.toast.config;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * Stand-in for Toaster's IToastStyle (the library is not on a registry): makes the view of a toast and says where it
 * goes. The text lands in the view's TextView with the id android.R.id.message (or the view itself when it is a
 * TextView).
 */
public interface IToastStyle<V extends View> {

    V createView(Context context);

    default int getGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    default int getXOffset() {
        return 0;
    }

    default int getYOffset() {
        return 0;
    }
}
