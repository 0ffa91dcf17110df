/*
 * When the info window is clicked, opens the first estate of the map list through the activity
 * held by the HouseMapCallback that created the window.
 */
package com.evmeren.magicer.activity.house;

import com.baidu.mapapi.map.InfoWindow;

class InfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {

	final HouseMapCallback callback;

	InfoWindowClickListener(HouseMapCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onInfoWindowClick() {
		callback.activity.showHouse(0);
	}

}
