package com.seltano.sxczapp.util;

import android.content.res.Resources;

/**
 * Unit conversion with the screen density of the system resources (no Context needed).
 */
public class SizeUtils {

    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
