package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's client. There is no device to ask, so start() reports one
 * fix taken from the JVM system property "baidu.location": "longitude,latitude,address" gives a
 * network fix (type 161), "error:62" or "error:63" a fix of that failure type. Without the property
 * no fix is reported; requestLocation reports it again. The fix reaches the registered listeners on
 * the main looper, unless stop() came first.
 */
public class LocationClient {

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        requestLocation();
    }

    /**
     * Reports the fix again to every listener (0), or does nothing when not started (1).
     */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        final BDLocation fix = readFix(System.getProperty("baidu.location"));
        if (fix == null) {
            return 0;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                        listener.onReceiveLocation(fix);
                    }
                }
            }
        });
        return 0;
    }

    public void stop() {
        started = false;
    }

    private static BDLocation readFix(String setting) {
        if (setting == null || setting.isEmpty()) {
            return null;
        }
        if (setting.startsWith("error:")) {
            return new BDLocation(Integer.parseInt(setting.substring(6).trim()), 0, 0, null);
        }
        String[] parts = setting.split(",", 3);
        return new BDLocation(BDLocation.TypeNetWorkLocation, Double.parseDouble(parts[1].trim()),
                Double.parseDouble(parts[0].trim()), parts.length > 2 ? parts[2] : null);
    }
}
