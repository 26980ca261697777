package com.seltano.sxczapp.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One LocationClient shared by the app (NewsApplication.locationService). Screens register a
 * listener, set the option and start it; the default option asks for the address, so that the
 * listener gets the city name.
 */
public class LocationService {
    private final LocationClient client;
    private final Object lock = new Object();
    private LocationClientOption defaultOption;

    public LocationService(Context context) {
        client = new LocationClient(context.getApplicationContext() != null
                ? context.getApplicationContext() : context);
    }

    /**
     * @return false when the listener is null
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * Applies the option, stopping a running client first so the new option takes effect on the
     * next start().
     *
     * @return false when the option is null
     */
    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) {
            return false;
        }
        synchronized (lock) {
            if (client.isStarted()) {
                client.stop();
            }
            client.setLocOption(option);
        }
        return true;
    }

    /**
     * High accuracy, GPS allowed, BD09LL coordinates, one fix every 3 s, with the address (and so
     * the city).
     */
    public LocationClientOption getDefaultLocationClientOption() {
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            defaultOption.setCoorType("bd09ll");
            defaultOption.setScanSpan(3000);
            defaultOption.setIsNeedAddress(true);
            defaultOption.setOpenGps(true);
        }
        return defaultOption;
    }

    public void start() {
        synchronized (lock) {
            if (!client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            if (client.isStarted()) {
                client.stop();
            }
        }
    }
}
