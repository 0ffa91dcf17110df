package com.evmeren.magicer.util;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.evmeren.magicer.base.MagicerApp;
import com.lidroid.xutils.util.LogUtils;

/**
 * 百度定位客户端的封装
 */
public class LocationHelper {

    /**
     * Static, so all instances share one client, and only the first constructor configures it.
     */
    private static LocationClient client = null;

    private BDLocationListener listener;

    public LocationHelper() {
        if (client == null) {

            client = new LocationClient(MagicerApp.getInstance());

            initOptions();


        }
    }

    private void initOptions() {

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        // Coordinates come in Baidu's bd09ll system, not WGS84.
        option.setCoorType("bd09ll");

        // Requests a repeating fix every 1000 ms.
        option.setScanSpan(1000);

        option.setIsNeedAddress(true);

        option.setOpenGps(true);

        option.setIgnoreKillProcess(false);

        option.SetIgnoreCacheException(true);

        client.setLocOption(option);

    }


    /**
     * The listener is registered even when the shared client is already started (e.g. by the main
     * screen); it then asks for a fix at once, so the new listener gets one too.
     */
    public void startLocating(BDLocationListener listener) {
        if (client != null) {
            this.listener = listener;
            client.registerLocationListener(listener);
            if (!client.isStarted()) {
                LogUtils.v("开始定位");
                client.start();

            } else {
                client.requestLocation();
            }
        }

    }

    /**
     * Unregisters this helper's listener, so listeners do not build up across restarts.
     */
    public void stopLocating() {
        if (client != null) {
            client.unRegisterLocationListener(listener);
            if (client.isStarted()) {
                client.stop();
            }
        }
    }
}
