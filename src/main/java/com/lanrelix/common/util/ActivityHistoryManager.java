/*
 * Keeps an in-memory list of activities in the order they were added and treats the last entry as
 * the top of the stack. Callers add and remove activities themselves, and queries match by simple
 * class name only. It can also finish every listed activity, end the process, and ask
 * ActivityManager whether a package appears among the recent running tasks.
 */
package com.lanrelix.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  Activity历史记录管理类
 *
 */
public class ActivityHistoryManager {

    private static ActivityHistoryManager activityHistoryManager;
    /**
     * Holds strong references until removeActivity is called, so each added activity needs a
     * matching remove.
     */
    private final ArrayList<Activity> stacks = new ArrayList<>();

    /**
     * Created lazily; the second null check inside the lock stops two threads that both passed the
     * first check from building two instances.
     */
    public static ActivityHistoryManager getInstance() {
        if (activityHistoryManager == null) {
            synchronized (ActivityHistoryManager.class) {
                if (activityHistoryManager == null) {
                    activityHistoryManager = new ActivityHistoryManager();
                }
            }
        }
        return activityHistoryManager;
    }

    /**
     * <p>栈顶Activity
     */
    public boolean isTopActivity(Class<?> tClass) {
        // Simple names are compared, so same-named classes in different packages count as equal;
        // contains uses the same rule.
        if (tClass == null || stacks.size() <= 0) return false;
        else return TextUtils.equals(stacks.get(stacks.size() - 1).getClass().getSimpleName(), tClass.getSimpleName());
    }

    /**
     * <p>判断是否存在指定Activity
     */
    public boolean contains(Class<?> tClass) {
        if (tClass == null || stacks.size() <= 0) return false;
        for (Activity activity : stacks) {
            if (TextUtils.equals(activity.getClass().getSimpleName(), tClass.getSimpleName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * <p>添加至管理
     */
    public void addActivity(Activity activity) {
        stacks.add(activity);
    }

    /**
     * <p>移除管理
     */
    public void removeActivity(Activity activity) {
        stacks.remove(activity);
    }

    /**
     * <p>关闭所有界面
     */
    public void closeAll() {
        // Only calls finish; entries stay in the list until removeActivity is called for each one.
        for (Activity activity : stacks) {
            activity.finish();
        }
    }

    /**
     * <p>判断是否为空
     */
    public boolean isEmpty() {
        return stacks.isEmpty();
    }

    /**
     * <p>判断当前App的运行状态
     *
     * @param context     context
     * @param packageName 包名
     * @return 0:前台，1:后台，2:未运行
     */
    public int isAppAlive(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 20 tasks are inspected and the first is taken as the foreground one: 0 if it
        // belongs to the package, 1 if a later one does, 2 if none does.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(20);

        if (tasks.get(0).topActivity.getPackageName().equals(packageName)) return 0;

        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.topActivity.getPackageName().equals(packageName)) return 1;
        }

        return 2;
    }

    /**
     * <p>退出程序
     */
    public void exit() {
        closeAll();
        // Ends the app's own process right after the finish calls have been issued.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
