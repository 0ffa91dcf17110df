/*
 * When an info window is clicked, starts navigation from the saved location to a fixed point. It
 * differs from RouteToMarkerListener only in taking the destination as a LatLng given up front.
 */
package com.evmeren.magicer.activity.house;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.model.LatLng;
import com.evmeren.magicer.util.PrefStore;

class RouteToPointListener implements InfoWindow.OnInfoWindowClickListener {

    final BaiduMapActivity activity;
    private final LatLng point;

    RouteToPointListener(BaiduMapActivity activity, LatLng point) {
        this.activity = activity;
        this.point = point;
    }

    @Override
    public void onInfoWindowClick() {
        float latitude =
                PrefStore.COMMON.getFloat("latitude", 0);
        float longitude =
                PrefStore.COMMON.getFloat("longitude", 0);

        // Latitude 0, the default when nothing is saved, is taken to mean no location.
        if (latitude == 0) {
            activity.showToast("无法获取当前位置信息");
        } else {
            LatLng locationPoint =
                    new LatLng(latitude, longitude);
            activity.startNavigation(locationPoint, point);
        }
    }
}
