package com.seltano.sxczapp.httpModule.callback;

import android.util.Log;

import com.seltano.sxczapp.httpModule.response.ErrorInfo;

/**
 * Result handler for FinalOkGo. Callers pass an anonymous subclass such as
 * {@code new Callback<HomeTJBean>() {...}}: FinalOkGo reads the type argument from it and parses
 * the answer into that type (a raw Callback gets the body as a String). All methods are called on
 * the main thread.
 */
public abstract class Callback<T> {

    /**
     * Receives every parsed answer, whatever its status field says; callers check it themselves.
     * For a download it receives the written File.
     */
    public abstract void onSuccess(T t);

    /**
     * Network, HTTP or parse failure. Overrides call super, which only logs it.
     */
    public void onFailed(ErrorInfo errorInfo) {
        Log.e("FinalOkGo", String.valueOf(errorInfo));
    }

    /**
     * Download progress: bytes received so far, total bytes (-1 if unknown), the fraction done
     * (0..1) and the speed in bytes per second. Called repeatedly before onSuccess.
     */
    public void onDownloadProgress(long progress, long total, float fraction, long speed) {
    }
}
