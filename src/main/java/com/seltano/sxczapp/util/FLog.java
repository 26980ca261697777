package com.seltano.sxczapp.util;

import android.util.Log;

/**
 * Logging through android.util.Log under one fixed tag.
 */
public class FLog {
    public static final String TAG = "FLog";
    /**
     * Set to false to silence the log.
     */
    public static boolean isDebug = true;

    public static void d(String msg) {
        if (isDebug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (isDebug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
