package com.baidu.mapapi.navi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the Baidu navigation SDK: hands the route to the Baidu map app as an ACTION_VIEW
 * intent on "baidumap://navi?start=lat,lng&end=lat,lng", with the names as the extras "startName"
 * and "endName". When no app takes it, BaiduMapAppNotSupportNaviException is thrown.
 */
public class BaiduMapNavigation {

    public static void openBaiduMapNavi(NaviParaOption option, Context context)
            throws BaiduMapAppNotSupportNaviException {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://navi?start="
                + option.startPoint.latitude + "," + option.startPoint.longitude
                + "&end=" + option.endPoint.latitude + "," + option.endPoint.longitude));
        intent.putExtra("startName", option.startName);
        intent.putExtra("endName", option.endName);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            throw new BaiduMapAppNotSupportNaviException("Baidu map app not installed");
        }
    }
}
