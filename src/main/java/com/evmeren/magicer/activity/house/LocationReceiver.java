/*
 * Receives location fixes. A GPS or network fix is saved to PrefStore.COMMON and drawn on the map.
 * A criteria or network exception clears the app's stored location.
 */
package com.evmeren.magicer.activity.house;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.evmeren.magicer.base.MagicerApp;
import com.evmeren.magicer.util.PrefStore;
import com.lidroid.xutils.util.LogUtils;

/**
 * 定位接口回调
 *
 */
class LocationReceiver implements BDLocationListener {

	/**
	 * Owning screen; successful fixes are drawn on its map.
	 */
	final BaiduMapActivity activity;
	
	LocationReceiver(BaiduMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null location is ignored.
		if (location != null) {
			LogUtils.v("定位码等" + location.getLocType());
			switch (location.getLocType()) {
			case BDLocation.TypeGpsLocation:
			case BDLocation.TypeNetWorkLocation:
				// Coordinates are narrowed from double to float for storage, so some precision is
				// lost.
				PrefStore.COMMON.setFloat("longitude",
						(float) location.getLongitude());
				PrefStore.COMMON.setFloat("latitude",
						(float) location.getLatitude());
				PrefStore.COMMON.setString("address",
						location.getAddrStr());
				LogUtils.v("定位成功，存储定位地址成功");
				// The map is updated only after all three values are saved.
				activity.showMyLocation();
				break;
			// Other location types are only logged and change nothing.
			case BDLocation.TypeCriteriaException:
				LogUtils.v("无法获取有效定位数据");
				MagicerApp.getInstance().clearLocation();
				break;
			case BDLocation.TypeNetWorkException:
				LogUtils.v("网络异常");
				MagicerApp.getInstance().clearLocation();
				break;
			}
		}

	}

}
