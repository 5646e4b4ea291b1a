package com.hjq.toast;

import android.app.Application;

/**
 * Stand-in for Toaster's NotificationToast (the library is not on a registry). The library uses it below Android 10
 * when notifications are off; this stand-in shows it as a system toast.
 */
public class NotificationToast extends SystemToast {

    public NotificationToast(Application application) {
        super(application);
    }
}
