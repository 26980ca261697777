// Stand-in for com.github.library.util.ScreenUtils: screen unit conversion.
package com.github.library.util;

import android.content.Context;

public class ScreenUtils {

    /** dp to whole pixels for the context's screen density, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
