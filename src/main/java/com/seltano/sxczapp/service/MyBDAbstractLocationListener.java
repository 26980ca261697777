package com.seltano.sxczapp.service;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

/**
 * Writes the located city into the given TextView (the home title's location label). A fix
 * without a city leaves the text as it is.
 */
public class MyBDAbstractLocationListener extends BDAbstractLocationListener {
    private final TextView tvLocation;

    public MyBDAbstractLocationListener(TextView tvLocation) {
        this.tvLocation = tvLocation;
    }

    @Override
    public void onReceiveLocation(final BDLocation location) {
        if (location == null) {
            return;
        }
        final String city = location.getCity();
        if (TextUtils.isEmpty(city)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            tvLocation.setText(city);
            return;
        }
        // A real SDK may call back off the main thread.
        tvLocation.post(new Runnable() {
            @Override
            public void run() {
                tvLocation.setText(city);
            }
        });
    }
}
