/*
 * Starts navigation from the stored current position to the estate, or shows a toast when no
 * latitude is stored.
 */
package com.evmeren.magicer.activity.house;

import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.evmeren.magicer.estate.Estate;
import com.evmeren.magicer.util.PrefStore;

class NavigateClickListener implements View.OnClickListener {

	final MyHouseMapModelActivity activity;
	private final Estate house;
	
	NavigateClickListener(MyHouseMapModelActivity activity, Estate house) {
		this.activity =activity;
		this.house = house;
	}
	
	@Override
	public void onClick(View v) {
		// The check uses -0.0f as the missing value, and because 0.0f == -0.0f in Java, a stored
		// latitude of exactly 0 also counts as missing.
		if(PrefStore.COMMON.getFloat("latitude",
				-0.0f) == -0.0f){
			activity.showToast("无法获取当前位置信息");
		}else {
			// Longitude is not checked separately; if it is missing, the default -0.0f is used.
			LatLng from = new LatLng(PrefStore.COMMON.getFloat("latitude",
					-0.0f), PrefStore.COMMON.getFloat("longitude",
					-0.0f));
			LatLng to = new LatLng(house.getLatitude(),
					house.getLongitude());
			activity.startNavigation(from, to);
		}
	}
}
