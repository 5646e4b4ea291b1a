package com.zyq.easypermission;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for EasyPermission's helper (the library is not on a registry): checks runtime permissions with
 * ContextCompat.checkSelfPermission and turns the activity's onRequestPermissionsResult into the waiting request's
 * EasyPermissionResult.
 */
public class EasyPermissionHelper {

    /** True once init has run; activities forward results only then. */
    public static boolean alreadyInitialized = false;

    private static volatile EasyPermissionHelper instance;

    private Application application;

    private final Map<Integer, Pending> pending = new HashMap<>();

    private EasyPermissionHelper() {
    }

    public static EasyPermissionHelper getInstance() {
        if (instance == null) {
            synchronized (EasyPermissionHelper.class) {
                if (instance == null) {
                    instance = new EasyPermissionHelper();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
        alreadyInitialized = true;
    }

    /** True when every one of the permissions is granted to the app. */
    public boolean hasPermission(String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(application, permission)) {
                return false;
            }
        }
        return true;
    }

    boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    void addPending(int requestCode, List<String> permissions, EasyPermissionResult result) {
        pending.put(requestCode, new Pending(permissions, result));
    }

    /**
     * Answers the request made with this code: onPermissionsAccess when all its permissions are granted now, else
     * onPermissionsDismiss with the refused ones.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
            Activity activity) {
        Pending request = pending.remove(requestCode);
        if (request == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (String permission : request.permissions) {
            int index = indexOf(permissions, permission);
            boolean granted = index >= 0 && index < grantResults.length
                    ? grantResults[index] == PackageManager.PERMISSION_GRANTED
                    : hasPermission(activity, permission);
            if (!granted) {
                denied.add(permission);
            }
        }
        if (request.result == null) {
            return;
        }
        if (denied.isEmpty()) {
            request.result.onPermissionsAccess(requestCode);
        } else {
            request.result.onPermissionsDismiss(requestCode, denied);
        }
    }

    /**
     * The library opens the system settings page for result when asked to; this stand-in never does, so there is no
     * result of its own to handle here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static int indexOf(String[] values, String value) {
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                if (value.equals(values[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    private static final class Pending {
        final List<String> permissions;
        final EasyPermissionResult result;

        Pending(List<String> permissions, EasyPermissionResult result) {
            this.permissions = permissions;
            this.result = result;
        }
    }
}
