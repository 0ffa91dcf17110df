/*
 * Hides the estate detail panel on any map tap, whether on empty area or on a POI.
 */
package com.evmeren.magicer.activity.house;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

class MapClickListener implements BaiduMap.OnMapClickListener {

	final MyHouseMapModelActivity activity;
	
	MapClickListener(MyHouseMapModelActivity activity) {
		this.activity =activity;
	}

	@Override
	public boolean onMapPoiClick(MapPoi poi) {
		activity.hideDetail();
		// Returns true after hiding the panel.
		return true;
	}

	@Override
	public void onMapClick(LatLng latLng) {
		activity.hideDetail();
	}

}
