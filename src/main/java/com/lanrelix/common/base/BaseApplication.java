/*
 * Base application that sets a static application context, configures Toaster with a strategy that
 * picks a toast implementation per call, initializes MMKV storage with an overridable directory
 * and id, and initializes EasyPermissionHelper. It then registers itself for activity lifecycle
 * callbacks, which enables the foreground tracking and activity history of its parent class. The
 * subclass's init runs last, after all of this is ready.
 */
package com.lanrelix.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.lanrelix.common.util.MMKVUtils;
import com.hjq.toast.ActivityToast;
import com.hjq.toast.NotificationToast;
import com.hjq.toast.SafeToast;
import com.hjq.toast.SystemToast;
import com.hjq.toast.ToastParams;
import com.hjq.toast.ToastStrategy;
import com.hjq.toast.Toaster;
import com.hjq.toast.config.IToast;
import com.zyq.easypermission.EasyPermissionHelper;

/**
 * @Description 基类Application
 */
public abstract class BaseApplication extends AppLifecycleObserverApplication {



    /**
     * return Context
     */
    public static Context appContext;

    /**
     * Places the MMKV storage in an mmkv folder under the app's internal files directory.
     * Subclasses may override this.
     */
    public String getMMKVDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public String getDefaultMMKVID() {
        return "mmkv_default";
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs after super.onCreate, so this setup happens before any activity is created.
        baseInit();

    }

    /**
     * return Context
     */
    public static Context getAppContext() {
        // Null until onCreate has run baseInit.
        return appContext;
    }

    public abstract void init();

    private void baseInit() {
        // Assigned first, because the MMKV call below reads it.
        appContext = this;

        Toaster.init(this, new ToastStrategy() {
            @NonNull
            @Override
            public IToast createToast(ToastParams params) {
                IToast toast;
                Activity foregroundActivity = getForegroundActivity();
                // The checks are tried in order. A toast not shown across pages, with a usable
                // foreground activity, uses that activity's window. Otherwise Android 7.1 gets
                // SafeToast, versions below 10 with notifications off get NotificationToast, and
                // everything else gets SystemToast. For example, on Android 9 with no usable
                // activity and notifications off, NotificationToast is chosen.
                if (!params.crossPageShow && isActivityAvailable(foregroundActivity)) {
                    // 如果当前有可用的 Activity，则使用 Activity 的 WindowManager 显示
                    toast = new ActivityToast(foregroundActivity);
                }  else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    // Android 7.1 上使用 SafeToast
                    toast = new SafeToast(BaseApplication.this);
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !areNotificationsEnabled(BaseApplication.this)) {
                    // 如果当前 Android 版本小于 10 并且没有开启通知权限，则使用通知的方式进行兼容显示
                    toast = new NotificationToast(BaseApplication.this);
                } else {
                    // 默认使用原生的 Toast
                    toast = new SystemToast(BaseApplication.this);
                }

                // 支持定制样式或不限于系统样式时，使用自定义的 Toast 样式
                if (isSupportToastStyle(toast) || !onlyShowSystemToastStyle()) {
                    // Custom styling is applied when the chosen toast supports it, or when the
                    // configuration is not limited to the system style.
                    diyToastStyle(toast, params.style);
                }

                return toast;
            }
        });

        MMKVUtils.getInstance().initialize(appContext, getMMKVDir(appContext), getDefaultMMKVID());
        EasyPermissionHelper.getInstance().init(this);
        // Without this registration, none of the parent's activity callbacks would fire.
        registerActivityLifecycleCallbacks(this);
        init();
    }


}
