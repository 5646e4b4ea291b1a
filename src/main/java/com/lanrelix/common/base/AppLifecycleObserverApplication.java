/*
 * Tracks whether the app is in the foreground by counting started activities, and calls the
 * abstract foreground and background hooks only when that count moves between zero and one.
 * Created activities are recorded in ActivityHistoryManager and removed when destroyed. When the
 * last recorded activity is destroyed and no service from this package is running, the manager's
 * exit is called. These callbacks fire only once a subclass registers the instance as its
 * lifecycle callbacks, which BaseApplication does. Debug logging is off unless setDebug(true) is
 * called.
 */
package com.lanrelix.common.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.lanrelix.common.util.ActivityHistoryManager;

import java.util.List;

public abstract class AppLifecycleObserverApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * 监听Activity总个数
     */
    private int activityCount = 0;
    /**
     * APP是否在前台，true 前台 false 后台
     */
    private boolean isAppInForeground = false;

    public boolean isAppInForeground() {
        return isAppInForeground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (debug) {
            Log.d("Application", "onActivityCreated: " + activity.getClass().getSimpleName());
        }
        // Paired with the removal in onActivityDestroyed, so the history holds exactly the
        // created, not yet destroyed activities.
        ActivityHistoryManager.getInstance().addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (debug) {
            Log.d("Application", "onActivityStarted: " + activity.getClass().getSimpleName());
        }
        // The check comes before the increment, so only the 0 to 1 step reports foreground; later
        // starts only raise the count.
        if (activityCount == 0) {
            //说明app准备进入前台，但是onActivityResumed还没有回调
            isAppInForeground = true;
            appTurnToForeground();
        }
        activityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (debug) {
            Log.d("Application", "onActivityResumed: " + activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (debug) {
            Log.d("Application", "onActivityPaused: " + activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (debug) {
            Log.d("Application", "onActivityStopped: " + activity.getClass().getSimpleName());
        }
        // The decrement comes before the check, so only the 1 to 0 step reports background.
        activityCount--;
        if (activityCount == 0) {
            isAppInForeground = false;
            appTurnToBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (debug) {
            Log.d("Application", "onActivityDestroyed: " + activity.getClass().getSimpleName());
        }
        ActivityHistoryManager.getInstance().removeActivity(activity);
        // Shutdown is considered only after the removal leaves the history empty, that is, when
        // the last activity has been destroyed.
        if (ActivityHistoryManager.getInstance().isEmpty()) {
            // 退出应用
            ActivityManager activityManager = (ActivityManager) activity
                    .getSystemService(Context.ACTIVITY_SERVICE);

            if (activityManager != null) {
                // Integer.MAX_VALUE sets no limit on how many service entries are returned.
                List<ActivityManager.RunningServiceInfo> runningServices = activityManager
                        .getRunningServices(Integer.MAX_VALUE);

                if (runningServices != null) {
                    for (ActivityManager.RunningServiceInfo runningServiceInfo : runningServices) {
                        // Any running service from the same package as the activity ends the
                        // method early, so exit is skipped while such a service remains.
                        if (runningServiceInfo.service.getPackageName().equals(activity.getPackageName())) {
                            if (debug) {
                                Log.d("Application", "===有服务未退出===");
                            }
                            return;
                        }
                    }
                }
                if (debug) {
                    Log.d("Application", "===退出应用===");
                }
                // Reached only when the service list is null or holds no service from this
                // package.
                ActivityHistoryManager.getInstance().exit();
            }
        }

    }

    /**
     * 当App进入前台运行的时候回调
     */
    public abstract void appTurnToForeground();

    /**
     * 当App进入后台运行的时候回调
     */
    public abstract void appTurnToBackground();

    /**
     * Defaults to false, and every Log.d call in the callbacks is gated on it.
     */
    private boolean debug = false;

    /**
     * 设置是否为调试模式，调试模式可以看见部分打印日志
     *
     * @param debug true 打印日志
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
