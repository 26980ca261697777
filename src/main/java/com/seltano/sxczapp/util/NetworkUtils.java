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
}
