package com.seltano.sxczapp.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows android.widget.Toast messages. A null context or empty message shows nothing, since
 * callers pass server messages (e.g. baseBean.msg) that may be null.
 */
public class FToast {

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, duration).show();
    }
}
