// Stand-in for the request object of com.yanzhenjie.permission.AndPermission (the type returned by
// with(...), never named by the app): collects permissions and the two actions, then asks.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PermissionRequest {

    private static final int REQUEST_CODE = 0x0A11;

    private final Activity activity;
    private final Fragment fragment;
    private final List<String> permissions = new ArrayList<>();
    private Action granted;
    private Action denied;

    PermissionRequest(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /** Adds each group's permissions. */
    public PermissionRequest permission(String[]... groups) {
        for (String[] group : groups) {
            Collections.addAll(permissions, group);
        }
        return this;
    }

    public PermissionRequest onGranted(Action granted) {
        this.granted = granted;
        return this;
    }

    public PermissionRequest onDenied(Action denied) {
        this.denied = denied;
        return this;
    }

    /**
     * Asks the system for the permissions not yet granted, then, on the main thread, calls
     * exactly one action: onGranted with every requested permission if all are granted by then,
     * otherwise onDenied with the ones still refused.
     */
    public void start() {
        final Activity host = activity != null ? activity : fragment.getActivity();
        List<String> missing = refused(host);
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(host, missing.toArray(new String[0]), REQUEST_CODE);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<String> stillRefused = refused(host);
                if (stillRefused.isEmpty()) {
                    granted.onAction(permissions);
                } else {
                    denied.onAction(stillRefused);
                }
            }
        });
    }

    private List<String> refused(Context context) {
        List<String> result = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                result.add(permission);
            }
        }
        return result;
    }
}
