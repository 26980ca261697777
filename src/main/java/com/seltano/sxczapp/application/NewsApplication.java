package com.seltano.sxczapp.application;

import android.app.Application;
import android.content.Context;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechUtility;
import com.seltano.sxczapp.service.LocationService;

/**
 * Sets up the app-wide state before any screen starts: the static context (SpUtil opens its
 * preferences through it), the shared location service, and the speech SDK, which must be
 * initialised before a SpeechSynthesizer is created.
 */
public class NewsApplication extends Application {
    /**
     * The application context, set in onCreate.
     */
    public static Context context;
    /**
     * The one location service HomeFragment registers its listener with.
     */
    public static LocationService locationService;

    /**
     * The app's id at the speech service; replace it with the id issued for this app.
     */
    private static final String SPEECH_APP_ID = "00000000";

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        locationService = new LocationService(getApplicationContext());
        SpeechUtility.createUtility(this, SpeechConstant.APPID + "=" + SPEECH_APP_ID);
    }
}
