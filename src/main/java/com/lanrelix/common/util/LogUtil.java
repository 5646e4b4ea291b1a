/*
 * Wraps android.util.Log so that messages are written only while the static isDebug flag is true.
 * Most methods log under the fixed TAG, but the two-argument e(tag, msg) uses the caller's tag.
 * setDebug changes the flag for every later call in the process.
 */
package com.lanrelix.common.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LanreLix_Log";
    /**
     * This flag is shared by every method and starts as true, so logging stays on until
     * setDebug(false) runs.
     */
    private static boolean isDebug = true;

    /**
     * 此方法必须在调用打印Log的方法之前设置，否则还是会打印Log; 默认为 true 即打印Log,可用BuildConfig.DEBUG
     *
     * @param debug true 打印Log ,false 不打印Log
     */
    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static void v(String msg) {
        if (isDebug) {
            Log.v(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (isDebug) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (isDebug) {
            Log.i(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (isDebug) {
            Log.w(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (isDebug) {
            Log.e(TAG, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }

    public static void e(String msg, Throwable tr) {
        if (isDebug) {
            Log.e(TAG, msg, tr);
        }
    }

    public static void printStackTrace() {
        if (isDebug) {
            // A new Throwable captures the current thread's stack, and element 0 is this method.
            // The loop starting at 1 therefore writes only the callers, one frame per line, as a
            // single debug entry.
            StackTraceElement[] traces = new Throwable().getStackTrace();
            // 0 代表当前的方法
            if (traces.length > 1) {
                StringBuilder sb = new StringBuilder();
                // 如果调用方不是当前的类从1开始即可，否则会得到当前类的堆栈信息，需要改为2
                for (int i = 1; i < traces.length; i++) {
                    sb.append(traces[i].toString()).append("\n");
                }
                Log.d(TAG, sb.toString());
            }
        }
    }

    /**
     * 打印异常信息
     */
    public static void printStackTrace(Throwable e) {
        // Unlike the other methods, this one writes through Throwable.printStackTrace instead of
        // Log, and it ignores a null argument.
        if (isDebug && e != null) {
            e.printStackTrace();
        }
    }
}
