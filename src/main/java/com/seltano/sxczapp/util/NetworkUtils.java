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
        ConnectivityManager manager = (ConnectivityManager) NewsApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Whether a player may start a video: not while 仅在WiFi下加载视频 (loadVideo) is on and the
     * active network is not Wi-Fi.
     */
    public static boolean mayLoadVideo() {
        ConnectivityManager manager = (ConnectivityManager) NewsApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return !SpUtil.getBoolean(SpUtil.LOAD_VIDEO) || info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
