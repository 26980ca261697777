// Stand-in for com.baidu.location.LocationClient (the device's location): each start() reports one
// fix on the main thread; its city is System property "sxcz.city" (default "太原市").
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LocationClient {

    /** Rough centres (latitude, longitude) of Shanxi's cities, for the reported fix. */
    private static final Map<String, double[]> SHANXI_CITIES = new LinkedHashMap<>();

    static {
        SHANXI_CITIES.put("太原市", new double[]{37.8706, 112.5489});
        SHANXI_CITIES.put("大同市", new double[]{40.0768, 113.3001});
        SHANXI_CITIES.put("阳泉市", new double[]{37.8570, 113.5805});
        SHANXI_CITIES.put("长治市", new double[]{36.1954, 113.1163});
        SHANXI_CITIES.put("晋城市", new double[]{35.4907, 112.8513});
        SHANXI_CITIES.put("朔州市", new double[]{39.3313, 112.4329});
        SHANXI_CITIES.put("晋中市", new double[]{37.6871, 112.7528});
        SHANXI_CITIES.put("运城市", new double[]{35.0263, 111.0070});
        SHANXI_CITIES.put("忻州市", new double[]{38.4167, 112.7341});
        SHANXI_CITIES.put("临汾市", new double[]{36.0881, 111.5190});
        SHANXI_CITIES.put("吕梁市", new double[]{37.5177, 111.1443});
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = locate();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    /** Starts locating; one fix follows on the main thread unless stop() comes first. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation locate() {
        String city = System.getProperty("sxcz.city", "太原市");
        double[] centre = SHANXI_CITIES.get(city);
        BDLocation location = new BDLocation();
        location.locType = BDLocation.TypeNetWorkLocation;
        if (centre != null) {
            location.latitude = centre[0];
            location.longitude = centre[1];
        }
        if (option.isNeedAddress()) {
            location.city = city;
            location.addrStr = (centre != null ? "中国山西省" : "") + city;
        }
        return location;
    }
}
