package com.hjq.toast;

import android.app.Application;
import android.view.WindowManager;

/**
 * Stand-in for Toaster's SafeToast (the library is not on a registry): a system toast for Android 7.1, where showing
 * a toast whose window token is already gone throws BadTokenException; that exception is swallowed here.
 */
public class SafeToast extends SystemToast {

    public SafeToast(Application application) {
        super(application);
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }
}
