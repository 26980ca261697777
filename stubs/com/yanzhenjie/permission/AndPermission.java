// Stand-in for com.yanzhenjie.permission.AndPermission: entry point of a runtime-permission
// request, with(...).permission(...).onGranted(...).onDenied(...).start().
package com.yanzhenjie.permission;

import android.app.Activity;
import android.support.v4.app.Fragment;

public final class AndPermission {

    private AndPermission() {
    }

    public static PermissionRequest with(Activity activity) {
        return new PermissionRequest(activity, null);
    }

    /** The fragment's activity asks, looked up when start() runs. */
    public static PermissionRequest with(Fragment fragment) {
        return new PermissionRequest(null, fragment);
    }
}
