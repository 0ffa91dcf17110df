/*
 * When its info window is clicked, starts navigation from the saved location to a marker's
 * position, or shows a toast if no location is stored.
 */
package com.evmeren.magicer.activity.house;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.evmeren.magicer.util.PrefStore;

class RouteToMarkerListener implements InfoWindow.OnInfoWindowClickListener {

    final BaiduMapActivity activity;
    private final Marker marker;

    RouteToMarkerListener(BaiduMapActivity activity, Marker marker) {
        this.activity = activity;
        this.marker = marker;
    }

    @Override
    public void onInfoWindowClick() {
        float latitude =
                PrefStore.COMMON.getFloat("latitude", 0);
        float longitude =
                PrefStore.COMMON.getFloat("longitude", 0);

        // A stored latitude of exactly 0, which is also the default, counts as no location;
        // longitude is not checked.
        if (latitude == 0) {
            activity.showToast("无法获取当前位置信息");
        } else {
            LatLng locationPoint =
                    new LatLng(latitude, longitude);
            activity.startNavigation(locationPoint, marker.getPosition());
        }
    }
}
