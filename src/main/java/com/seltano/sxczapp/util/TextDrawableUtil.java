/*
 * Sets the left icon of a TextView to either collect_no or collect_yes, with 3 pixels between the
 * icon and the text, according to a flag.
 */
package com.seltano.sxczapp.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.seltano.sxczapp.R;

public class TextDrawableUtil {
    /**
     * Shared by all three methods and overwritten on each call, so it only holds the icon chosen
     * last.
     */
    static Drawable drawableLeft;

    public static void setDrawableLeft(Context context, TextView tvCollect, int isCollect) {
        // Only 0 gives collect_no, so any other value, even a negative one, shows collect_yes.
        if (isCollect==0) {
            drawableLeft = context.getResources().getDrawable(R.mipmap.collect_no);
        } else {
            drawableLeft = context.getResources().getDrawable(R.mipmap.collect_yes);
        }
        tvCollect.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        tvCollect.setCompoundDrawablePadding(3);
    }
    public static void setDrawableLeft(Context context, TextView tvCollect, String isCollect) {
        // Only "0" gives collect_no, so null, "" or "1" all show collect_yes.
        if ("0".equals(isCollect)) {
            drawableLeft = context.getResources().getDrawable(R.mipmap.collect_no);
        } else {
            drawableLeft = context.getResources().getDrawable(R.mipmap.collect_yes);
        }
        tvCollect.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        tvCollect.setCompoundDrawablePadding(3);
    }

    public static void setSuccessDrawableLeft(Context context, TextView tvSuccess, int is_success) {
        // The default here is the reverse: only 1 gives collect_yes, and every other value shows
        // collect_no.
        if (1==is_success) {
            drawableLeft = context.getResources().getDrawable(R.mipmap.collect_yes);
        } else {
            drawableLeft = context.getResources().getDrawable(R.mipmap.collect_no);
        }
        // Using the intrinsic bounds sizes the icon from the drawable itself, so no setBounds call
        // is needed.
        tvSuccess.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        tvSuccess.setCompoundDrawablePadding(3);
    }
}
