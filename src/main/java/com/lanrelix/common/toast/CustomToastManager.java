/*
 * Holds one process-wide CustomToastView, built from the Application, so any caller can show text
 * through the same toast.
 */
package com.lanrelix.common.toast;

import android.app.Application;

/**
 * * 吐司管理<br/>
 */
@SuppressWarnings({"unused", "AlibabaAvoidManuallyCreateThread"})
public class CustomToastManager {
    private static final CustomToastManager instance = new CustomToastManager();
    private CustomToastView appToast;

    private CustomToastManager() {
    }

    public static CustomToastManager getInstance() {
        return instance;
    }

    // Must run before show, because appToast stays null until then; calling it again replaces the
    // view.
    public void init(Application context) {
        appToast = new CustomToastView(context);
    }

    public CustomToastView getToast() {
        return appToast;
    }

    public void show(String text) {
        appToast.setText(text);
        appToast.show();
    }

}
