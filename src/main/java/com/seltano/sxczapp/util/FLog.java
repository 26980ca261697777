package com.seltano.sxczapp.util;

import android.util.Log;

/**
 * Logging through android.util.Log under one fixed tag.
 */
public class FLog {
    private static final String TAG = "FLog";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
