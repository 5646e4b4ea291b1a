package com.hjq.toast;

import android.app.Activity;
import android.widget.Toast;

import com.hjq.toast.config.IToast;

/**
 * Stand-in for Toaster's ActivityToast (the library is not on a registry): a toast shown from the given foreground
 * activity (an android.widget.Toast made with the activity as its context).
 */
public class ActivityToast extends Toast implements IToast {

    public ActivityToast(Activity activity) {
        super(activity);
    }
}
