/*
 * Handles a location fix for the main activity. A network or GPS fix stores longitude, latitude
 * and address in COMMON preferences and then runs the app's update check. A criteria or network
 * error clears the stored location instead.
 */
package com.evmeren.magicer.activity.main;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.evmeren.magicer.base.MagicerApp;
import com.evmeren.magicer.util.PrefStore;
import com.lidroid.xutils.util.LogUtils;

class LocationReceiver implements BDLocationListener{
  
  final MainActivity activity;
  
  LocationReceiver(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onReceiveLocation(BDLocation location) {
    if (location != null) {
      LogUtils.v("定位码等" + location.getLocType());
      // Other location types, and a null location, change nothing and do not trigger the update
      // check.
      switch (location.getLocType()) {

        case BDLocation.TypeNetWorkLocation:
        case BDLocation.TypeGpsLocation:
          // Coordinates are narrowed from double to float before storing, which keeps about seven
          // significant digits.
          PrefStore.COMMON.setFloat("longitude",
              (float) location.getLongitude());
          PrefStore.COMMON.setFloat("latitude",
              (float) location.getLatitude());
          PrefStore.COMMON.setString("address", location.getAddrStr());
          LogUtils.v("定位成功，存储定位地址成功");
          activity.app.getUpdateChecker().check();
          break;
        case BDLocation.TypeCriteriaException:

          LogUtils.v("无法获取有效定位数据");
          MagicerApp.getInstance().clearLocation();
          break;
        case BDLocation.TypeNetWorkException:
          LogUtils.v("网络异常");
          MagicerApp.getInstance().clearLocation();
          break;
        default:
          break;
      }
    }
  }
}
