/*
 * Callback for a permission request's outcome: granted, or the denied permission names.
 */
package com.lanrelix.common.permission;

import java.util.List;

/**
 * @Description 权限申请回调接口
 *
 */
public interface OnPermissionCallback {

    void onGranted();

    void onDenied(List<String> deniedPermissions);
}
