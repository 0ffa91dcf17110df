/*
 * Map view of the estates: a Baidu map showing the user's location and estate markers, plus a
 * detail card for a chosen estate. setupMap sizes the card picture, initialises the map, installs
 * the marker and map click listeners, and requests all estates through a HouseMapCallback.
 * MarkerClickListener and MapHouseInfoListener then call showHouse with a marker's list index, and
 * call hideDetail when another estate marker is tapped.
 */
package com.evmeren.magicer.activity.house;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.evmeren.magicer.R;
import com.evmeren.magicer.estate.Estate;
import com.evmeren.magicer.estate.EstateListResult;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.support.ImageLoader;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyHouseMapModelActivity extends BaiduMapActivity {

    @ViewInject(R.id.tv_title)
    private TextView titleText;
    @ViewInject(R.id.iv_close)
    private ImageView closeButton;
    @ViewInject(R.id.tv_price)
    private TextView priceText;
    @ViewInject(R.id.tv_address)
    private TextView addressText;
    @ViewInject(R.id.iv_house_pic)
    private ImageView housePicView;
    @ViewInject(R.id.rl_line)
    private RelativeLayout routeLayout;
    @ViewInject(R.id.mp_bd)
    private MapView estateMapView;
    @ViewInject(R.id.ll_detail)
    private LinearLayout detailLayout;
    /**
     * Estates by marker index. showHouse reads this list with the "pos" value from a marker, so it
     * must hold the estates before any estate window is clicked.
     */
    List<Estate> houseList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitledContent(R.layout.activity_my_house_map_model, "地图模式");
        ViewUtils.inject(this);
        setupMap();
    }

    @OnClick({R.id.iv_close, R.id.ll_detail})
    public void onClick(View v) {
        // Only the close icon acts here; a click on ll_detail reaches this method but falls to
        // default.
        switch (v.getId()) {
            case R.id.iv_close:
                detailLayout.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    private void setupMap() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The picture spans the screen width at a 4:3 ratio, with the integer division done first.
        // For example, 1080 px gives 270 × 3 = 810 px, and 1081 px also gives 810.
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(dm.widthPixels, (dm.widthPixels / 4) * 3);
        params.gravity = Gravity.BOTTOM;
        housePicView.setLayoutParams(params);
        // The map's listeners are set only after initMap has been given the map view.
        initMap(estateMapView);
        // Estate markers (isMy 3) open their window and card through MarkerClickListener.
        map.setOnMarkerClickListener(new MarkerClickListener(this));
        initMapHelper();
        showMyLocation();

        // 请求全部楼盘数据
        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("messagegroup", "confirm/estate");
        requestParams.put("messagename", "findAllEstateList");
        ApiClient.ResultCallback<EstateListResult> callback =
                new ApiClient.ResultCallback<EstateListResult>(
                        EstateListResult.class,
                        new HouseMapCallback(this),
                        MyHouseMapModelActivity.this,
                        true);
        ApiClient.INSTANCES.doHttpPost(requestParams, callback);

        // 地图点击事件
        map.setOnMapClickListener(new MapClickListener(this));
    }

    public void showHouse(int position) {
        Estate house = houseList.get(position);
        titleText.setText(house.getName());
        priceText.setText("均价：" + house.getPrice() + "元/平米");
        addressText.setText("地址：" + house.getAddress());
        ImageLoader.INSTANCE.displayImage(housePicView, house.getUrl());
        detailLayout.setVisibility(View.VISIBLE);
        // Each call attaches new listeners bound to this estate, replacing those of the estate
        // shown before.
        routeLayout.setOnClickListener(new NavigateClickListener(this, house));
        housePicView.setOnClickListener(new OpenDetailClickListener(this, house));
    }

    public void hideDetail() {
        detailLayout.setVisibility(View.GONE);
    }

}
