package com.seltano.sxczapp.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Small helpers.
 */
public class Utils {

    /**
     * Puts text on the system clipboard as plain text.
     */
    public static void copy(Context context, String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", content));
    }
}
