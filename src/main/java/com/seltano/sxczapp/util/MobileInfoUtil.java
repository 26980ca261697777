package com.seltano.sxczapp.util;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.seltano.sxczapp.application.NewsApplication;

import java.util.UUID;

/**
 * Device identification sent as "equipment" and "type" when an account is bound to or unbound
 * from this phone.
 */
public class MobileInfoUtil {
    /**
     * The ANDROID_ID value that a batch of old devices all report; it is not unique.
     */
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";

    /**
     * A stable device identifier: Settings.Secure.ANDROID_ID, or, when that is unavailable, a
     * UUID derived from fixed Build fields (the same on every call on the same device).
     */
    public static String getUniquePsuedoID() {
        String androidId = Settings.Secure.getString(NewsApplication.context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId) && !BROKEN_ANDROID_ID.equals(androidId)) {
            return androidId;
        }
        String devIdShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                + (Build.DEVICE.length() % 10) + (Build.MANUFACTURER.length() % 10)
                + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10);
        String seed = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        return new UUID(devIdShort.hashCode(), seed.hashCode()).toString();
    }

    /**
     * The kind of device: its model name as the maker reports it.
     */
    public static String getUniqueType() {
        return Build.MODEL;
    }
}
