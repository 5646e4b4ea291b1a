package com.hjq.toast;

import com.hjq.toast.config.IToastStyle;

/**
 * Stand-in for Toaster's ToastParams (the library is not on a registry): one request to show a text.
 */
public class ToastParams {

    /** The text to show. */
    public CharSequence text;

    /** Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
    public int duration = android.widget.Toast.LENGTH_SHORT;

    /** True when the toast must stay visible across a change of page, so it is not bound to one activity. */
    public boolean crossPageShow;

    /** The style that makes the toast's view; Toaster fills in its current style when none is given. */
    public IToastStyle<?> style;
}
