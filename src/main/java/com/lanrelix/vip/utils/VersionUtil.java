/*
 * Reads the installed versionName, compares it with a version sent by the server, and shows an
 * update prompt built with DialogUtil.Builder. The comparison drops a leading v, splits on dots
 * and compares the leading digits of each segment as numbers, so an unreadable segment counts as 0
 * instead of throwing. A forced update hides cancel, blocks the back key and outside taps, and
 * shows the dialog again after confirm, so the user cannot get past it.
 */
package com.lanrelix.vip.utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lanrelix.common.base.BaseApplication;
import com.lanrelix.http.bean.SystemConfigBean;
import com.lanrelix.vip.R;

/**
 * 版本号与升级提示
 */
public class VersionUtil {

    /**
     * 已安装的 versionName，取不到时为 ""
     */
    public static String getVersion() {
        // Without an application context the version is empty, which compareVersion reads as 0, so
        // it counts as older than any real server version.
        Context context = BaseApplication.getAppContext();
        if (context == null) {
            return "";
        }
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 已安装版本不低于服务端版本 apkVersion 时为 true；服务端没给版本时也为 true。
     */
    public static boolean isLatest(String apkVersion) {
        if (TextUtils.isEmpty(apkVersion)) {
            return true;
        }
        // Example: installed 1.9.3 against server 1.10 compares 1 with 1, then 9 with 10, and
        // returns -1, so this is false and an update is due.
        return compareVersion(getVersion(), apkVersion) >= 0;
    }

    /**
     * 按 "." 分段逐段比较数字，缺的段当 0（"1.2" 等于 "1.2.0"，"1.10" 大于 "1.9"）。
     * 段里非数字的部分不计，开头的 "v" / "V" 忽略。
     */
    static int compareVersion(String v1, String v2) {
        // split drops trailing empty strings, so "1.2." gives two segments; "v2.0" against "2"
        // becomes ["2","0"] against ["2"] and compares equal.
        String[] a = strip(v1).split("\\.");
        String[] b = strip(v2).split("\\.");
        int n = Math.max(a.length, b.length);
        for (int i = 0; i < n; i++) {
            // A missing segment counts as 0, so a longer version wins only if one of its extra
            // segments is non-zero.
            long x = i < a.length ? number(a[i]) : 0;
            long y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static String strip(String v) {
        if (v == null) {
            return "";
        }
        v = v.trim();
        if (v.startsWith("v") || v.startsWith("V")) {
            v = v.substring(1);
        }
        return v;
    }

    private static long number(String part) {
        int end = 0;
        // Reads at most 18 leading digits, so parseLong cannot overflow; "3rc1" gives 3 and "beta"
        // gives 0.
        while (end < part.length() && end < 18 && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Long.parseLong(part.substring(0, end));
    }

    /**
     * 升级弹窗：内容为 apk_desc，确认后用浏览器打开 apk_url 下载；is_up 为 1（强制更新）时不能关闭。
     */
    public static void showDialog(Context context, SystemConfigBean bean) {
        // Only an is_up value of 1 forces the update; any other value lets the user close the
        // dialog.
        boolean force = bean.getIs_up() == 1;
        Dialog dialog = new DialogUtil.Builder(context)
                .setTitle(context.getString(R.string.version_latest) + " V" + bean.getApk_version())
                .setContent(bean.getApk_desc())
                .setConfirmString(context.getString(R.string.version_immediate_use))
                .setCancelString(context.getString(R.string.version_not_update))
                .setCancelable(!force)
                .setClickCallback((shown, content) -> {
                    if (force) {
                        // The Builder's confirm handler has already dismissed the dialog, so a
                        // forced prompt comes back before the download link opens.
                        shown.show(); // 确认会关闭弹窗，强制更新时重新显示
                    }
                    String url = bean.getApk_url();
                    if (TextUtils.isEmpty(url)) {
                        Toast.makeText(context, R.string.version_download_url_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // NEW_TASK is needed because the context passed in may not be an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, R.string.version_download_url_error, Toast.LENGTH_SHORT).show();
                    }
                })
                .build();
        if (force) {
            // Cancel is hidden after build() because the Builder has no setter for it; with
            // cancelable also off, confirm is the only way out.
            dialog.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        }
        dialog.show();
    }
}
