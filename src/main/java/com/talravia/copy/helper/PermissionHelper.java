/*
 * Wraps XXPermissions in a chain: with starts a request, permission calls add to it, and request
 * asks the user and reports to the callback. checkCameraAndStorage bundles the camera request with
 * storage permissions on versions below Q.
 */
package com.talravia.copy.helper;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 权限申请
 **/
public class PermissionHelper {
    XXPermissions xxPermissions;

    private PermissionHelper(Context context) {
        xxPermissions = XXPermissions.with(context);
    }

    /**
     * Adds the permissions only when condition is true, so version-specific ones can be skipped
     * within a chain.
     */
    public PermissionHelper permission(boolean condition, String... permissions) {
        if (condition) permission(permissions);
        return this;
    }

    public PermissionHelper permission(String... permissions) {
        // Copies the varargs into a new mutable list before handing them over.
        xxPermissions.permission(new ArrayList<>(Arrays.asList(permissions)));
        return this;
    }


    public void request(OnPermissionCallback callback) {
        xxPermissions.request(callback);
    }

    public static PermissionHelper with(Context context) {
        return new PermissionHelper(context);
    }

    /**
     * Storage permissions are requested only below Android Q, while camera is always requested.
     * The runnable runs only when everything asked for is granted; a partial grant shows a toast
     * instead.
     */
    public static void checkCameraAndStorage(Context context, Runnable runnable) {
         PermissionHelper
                .with(context)
                .permission(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            runnable.run();
                        } else {
                            ToastUtils.showShort("权限未给予，无法继续");
                        }
                    }
                });
    }
}
