package com.zyq.easypermission;

import java.util.List;

/**
 * Stand-in for EasyPermission's result callback (the library is not on a registry): told once per request whether
 * every permission was granted, or which ones were refused. Both methods do nothing unless overridden.
 */
public abstract class EasyPermissionResult {

    /** Every requested permission is granted. */
    public void onPermissionsAccess(int requestCode) {
    }

    /** These permissions were refused. */
    public void onPermissionsDismiss(int requestCode, List<String> permissions) {
    }
}
