// Stand-in for com.yanzhenjie.permission.Permission: the groups of Android runtime permissions
// that AndPermission requests together.
package com.yanzhenjie.permission;

import android.Manifest;

/**
 * Each group is a plain array of manifest permission names, and PermissionRequest.permission
 * accepts several groups at once.
 */
public final class Permission {

    private Permission() {
    }

    public static final class Group {

        private Group() {
        }

        public static final String[] LOCATION = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};

        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        public static final String[] MICROPHONE = {
                Manifest.permission.RECORD_AUDIO};

        public static final String[] PHONE = {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE};
    }
}
