package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

import com.hjq.toast.config.IToast;

/**
 * Stand-in for Toaster's SystemToast (the library is not on a registry): the platform android.widget.Toast.
 */
public class SystemToast extends Toast implements IToast {

    public SystemToast(Application application) {
        super(application);
    }
}
