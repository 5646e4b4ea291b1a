package com.zyq.easypermission;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for EasyPermission's request builder (the library is not on a registry): asks the activity for the
 * runtime permissions not granted yet (ActivityCompat.requestPermissions) and answers the result when the activity
 * forwards onRequestPermissionsResult to EasyPermissionHelper. When all are granted already it answers at once.
 */
public class EasyPermission {

    /** Request code of the builder's requests; below 0x10000 as FragmentActivity requires. */
    public static final int DEFAULT_REQUEST_CODE = 0x2A51;

    private Activity activity;
    private String[] perms = new String[0];
    private int requestCode = DEFAULT_REQUEST_CODE;
    private EasyPermissionResult result;

    private EasyPermission() {
    }

    public static EasyPermission build() {
        return new EasyPermission();
    }

    public EasyPermission setContext(Activity activity) {
        this.activity = activity;
        return this;
    }

    public EasyPermission mPerms(String... perms) {
        this.perms = perms != null ? perms : new String[0];
        return this;
    }

    public EasyPermission setResult(EasyPermissionResult result) {
        this.result = result;
        return this;
    }

    public void requestPermission() {
        EasyPermissionHelper helper = EasyPermissionHelper.getInstance();
        List<String> missing = new ArrayList<>();
        for (String perm : perms) {
            if (!helper.hasPermission(activity, perm)) {
                missing.add(perm);
            }
        }
        if (missing.isEmpty()) {
            if (result != null) {
                result.onPermissionsAccess(requestCode);
            }
            return;
        }
        helper.addPending(requestCode, Arrays.asList(perms), result);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }
}
