package com.hjq.toast.config;

import android.app.Application;

import com.hjq.toast.ToastParams;

/**
 * Stand-in for Toaster's IToastStrategy (the library is not on a registry): decides which toast shows a request and
 * shows it.
 */
public interface IToastStrategy {

    void registerStrategy(Application application);

    IToast createToast(ToastParams params);

    void showToast(ToastParams params);

    void cancelToast();
}
