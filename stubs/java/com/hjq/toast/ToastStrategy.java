package com.hjq.toast;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.hjq.toast.config.IToast;
import com.hjq.toast.config.IToastStrategy;
import com.hjq.toast.config.IToastStyle;

import java.lang.ref.WeakReference;

/**
 * Stand-in for Toaster's ToastStrategy (the library is not on a registry). It follows the resumed activity through the
 * application's lifecycle callbacks, makes a toast for each request (createToast, which apps override), gives it the
 * style's view, text, duration and position, and shows it on the main thread, cancelling the toast shown before.
 */
public class ToastStrategy implements IToastStrategy {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Application application;

    private WeakReference<Activity> foregroundActivity;

    private WeakReference<IToast> lastToast;

    @Override
    public void registerStrategy(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                foregroundActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                foregroundActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (getForegroundActivity() == activity) {
                    foregroundActivity = null;
                }
            }
        });
    }

    @Override
    public IToast createToast(ToastParams params) {
        Activity activity = getForegroundActivity();
        IToast toast;
        if (!params.crossPageShow && isActivityAvailable(activity)) {
            toast = new ActivityToast(activity);
        } else {
            toast = new SystemToast(application);
        }
        if (isSupportToastStyle(toast) || !onlyShowSystemToastStyle()) {
            diyToastStyle(toast, params.style);
        }
        return toast;
    }

    @Override
    public void showToast(ToastParams params) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(params);
        } else {
            handler.post(() -> show(params));
        }
    }

    private void show(ToastParams params) {
        cancelToast();
        IToast toast = createToast(params);
        View view = toast.getView();
        TextView message = findMessageView(view);
        if (message != null) {
            message.setText(params.text);
            // The platform toast writes the text into the android.R.id.message view of its custom view.
            toast.setText(params.text);
        }
        toast.setDuration(params.duration);
        toast.show();
        lastToast = new WeakReference<>(toast);
    }

    @Override
    public void cancelToast() {
        IToast toast = lastToast != null ? lastToast.get() : null;
        if (toast != null) {
            toast.cancel();
        }
        lastToast = null;
    }

    /** The resumed (or last created) activity, or null. */
    protected Activity getForegroundActivity() {
        return foregroundActivity != null ? foregroundActivity.get() : null;
    }

    protected boolean isActivityAvailable(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
    }

    protected boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Whether the toast can show a custom view: an activity's toast always can; the system toast only below Android 11
     * or for apps that target an older SDK.
     */
    protected boolean isSupportToastStyle(IToast toast) {
        if (toast instanceof ActivityToast) {
            return true;
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                || application.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.R;
    }

    /** Whether only the platform's own toast look may be used; this strategy allows custom styles. */
    protected boolean onlyShowSystemToastStyle() {
        return false;
    }

    /** Gives the toast the view and position of the style. */
    protected void diyToastStyle(IToast toast, IToastStyle<?> style) {
        if (style == null) {
            return;
        }
        Context context = toast instanceof ActivityToast ? getForegroundActivity() : application;
        if (context == null) {
            context = application;
        }
        toast.setView(style.createView(context));
        toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
    }

    private static TextView findMessageView(View view) {
        if (view == null) {
            return null;
        }
        View message = view.findViewById(android.R.id.message);
        if (message instanceof TextView) {
            return (TextView) message;
        }
        return null;
    }
}
