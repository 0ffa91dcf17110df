/*
 * Routes marker taps on a map screen by the int "isMy" in the marker's extra-info Bundle. Values 0
 * and 2 open the location window. Value 1 centres the map on the marker and opens the house
 * window. Value 3 centres on an estate, hides any open estate card and opens a window whose click
 * shows that estate's card.
 */
package com.evmeren.magicer.activity.house;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;

class MarkerClickListener implements BaiduMap.OnMarkerClickListener {

    final BaiduMapActivity activity;

    MarkerClickListener(BaiduMapActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Each marker is expected to carry an extra-info Bundle. A missing "isMy" key reads as 0
        // through Bundle.getInt and takes the first branch; values outside 0 to 3 do nothing.
        Bundle extras = marker.getExtraInfo();
        if (extras.getInt("isMy") == 0) {
            activity.showMyLocationWindow(marker, null);
        } else if (extras.getInt("isMy") == 1) {
            MapStatus mMapStatus =
                    new MapStatus.Builder().target(marker.getPosition())
                    .build();

            // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
            MapStatusUpdate mMapStatusUpdate =
                    MapStatusUpdateFactory.newMapStatus(mMapStatus);
            activity.map.setMapStatus(mMapStatusUpdate);

            activity.map.hideInfoWindow();
            activity.showHouseInfoWindow(marker);
        } else if (extras.getInt("isMy") == 2) {
            activity.map.hideInfoWindow();
            activity.showMyLocationWindow(marker, null);
        } else if (extras.getInt("isMy") == 3) {
            // 楼盘
            MapStatus mMapStatus =
                    new MapStatus.Builder().target(marker.getPosition()).build();

            // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
            MapStatusUpdate mMapStatusUpdate =
                    MapStatusUpdateFactory.newMapStatus(mMapStatus);
            activity.map.setMapStatus(mMapStatusUpdate);
            if (activity instanceof MyHouseMapModelActivity) {
                ((MyHouseMapModelActivity) activity).hideDetail();
            }

            // The extras, including their "pos" index, go to the window's click listener.
            activity.showMyLocationWindow(marker, new MapHouseInfoListener(this,
                    extras));
        }

        return false;
    }
}
