package com.seltano.sxczapp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.seltano.sxczapp.application.NewsApplication;

/**
 * Network state through ConnectivityManager (needs ACCESS_NETWORK_STATE).
 */
public class NetworkUtils {

    /**
     * Whether the app's context currently has a connected network.
     */
    public static boolean isConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /**
     * Whether a player may start a video: not while 仅在WiFi下加载视频 (loadVideo) is on and the
     * active network is not Wi-Fi.
     */
    public static boolean mayLoadVideo() {
        NetworkInfo info = activeNetwork();
        return !SpUtil.getBoolean(SpUtil.LOAD_VIDEO) || info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) NewsApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }
}
