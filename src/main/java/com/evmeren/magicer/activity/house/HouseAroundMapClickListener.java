/*
 * Closes the map's info window when empty map area is tapped on the around-house screen.
 */
package com.evmeren.magicer.activity.house;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

class HouseAroundMapClickListener implements BaiduMap.OnMapClickListener {

	final HouseAroundActivity activity;
	
	HouseAroundMapClickListener(HouseAroundActivity activity){
		this.activity =activity;
	}
	
	@Override
	public boolean onMapPoiClick(MapPoi poi) {
		// POI taps do nothing here and return false, so they leave the info window open.
		return false;
	}

	@Override
	public void onMapClick(LatLng latLng) {
		activity.map.hideInfoWindow();
	}
}
