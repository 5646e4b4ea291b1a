/*
 * Stateless lookups on this app and device through system services: the ANDROID_ID setting,
 * whether a given Service class of this package appears among running services, and whether the
 * app is exempt from battery optimization, plus a helper that opens the system screen asking for
 * that exemption.
 */
package com.lanrelix.common.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import java.util.List;

/**
 * 应用与设备信息
 */
public class AppInfoUtil {

    /**
     * 设备 id（ANDROID_ID）
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 本应用的某个 Service 是否在运行
     */
    public static boolean isServiceRunning(Context context, Class<? extends Service> service) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for the whole list; a match needs both the class name and this
        // package, so a class of the same name in another app does not count.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                if (service.getName().equals(info.service.getClassName())
                        && context.getPackageName().equals(info.service.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否已忽略电池优化（Android 6.0 以下没有电池优化）
     */
    public static boolean isIgnoreBatteryOptimization(Context context) {
        // Returning true here lets callers skip toIgnoreBatteryOptimization on these versions
        // without a separate version check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /**
     * 打开系统设置，请求忽略电池优化
     */
    @SuppressLint("BatteryLife")
    public static void toIgnoreBatteryOptimization(Context context) {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // The package uri names this app as the one to exempt; NEW_TASK is required when the
        // context is not an Activity, such as the application context.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
