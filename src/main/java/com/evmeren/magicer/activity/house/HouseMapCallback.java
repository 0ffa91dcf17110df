/*
 * Turns the estate list response into map markers. Each estate gets a marker whose bundle holds
 * its list index and address. Only the first estate centres the map and opens an info window. An
 * error shows a toast and closes the loading dialog.
 */
package com.evmeren.magicer.activity.house;

import android.os.Bundle;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.evmeren.magicer.R;
import com.evmeren.magicer.estate.Estate;
import com.evmeren.magicer.estate.EstateListResult;
import com.evmeren.magicer.network.ApiClient.DataCallback;

class HouseMapCallback extends DataCallback<EstateListResult> {

	final MyHouseMapModelActivity activity;
	
	HouseMapCallback(MyHouseMapModelActivity activity){
		this.activity =activity;
	}
	
	@Override
	public void onSuccess(EstateListResult returnData) {
		// The response list replaces activity.houseList, and each marker's "pos" is an index into
		// it.
		activity.houseList = returnData.getData();
		for (int i = 0; i < activity.houseList.size(); i++) {
			Estate house = activity.houseList.get(i);
			LatLng location = new LatLng(house.getLatitude(),
					house.getLongitude());
			String name = house.getName();
			String address = house.getAddress();
			Bundle bundle = new Bundle();
			// Every marker from this callback carries the same "isMy" value.
			bundle.putInt("isMy", 3);
			bundle.putInt(
					"pos",
					i);
			bundle.putString(
					"address", address);

			activity.addMarker(location,
					R.drawable.house_location, name, bundle);
			// The first estate sets the camera to zoom 15 and opens the info window; an empty list
			// adds no markers and leaves the camera where it was.
			if (i == 0) {
				MapStatusUpdate update = MapStatusUpdateFactory
						.newMapStatus(new MapStatus.Builder()
								.target(location)
								.zoom(15)
								.build());
				activity.map.setMapStatus(update);
				activity.showLocationWindow(
						location, name,
						new InfoWindowClickListener(this));
			}
		}
	}

	@Override
	public void onError(int errorCode, String msg) {
		// Only the error path shown here closes the loading dialog.
		activity.showToast("获取楼盘信息失败");
		activity.dismissLoadingDialog();
	}

}
