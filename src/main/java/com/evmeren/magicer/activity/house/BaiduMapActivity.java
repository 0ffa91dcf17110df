/*
 * Base screen that wraps a Baidu map view. Subclasses must call initMap with their MapView first:
 * it stores the map, the inflater and a LocationHelper and installs the single marker-click
 * handler. Only after that can they add markers or start locating. Every marker added through
 * addMarker carries a Bundle whose int "isMy" picks the popup shown on click: 0 for the user's own
 * position, 1 for a house with its address, anything else for a plain titled location. All popups
 * share one sequence: inflate a layout, turn it into a bitmap and pass it to showInfoWindow. The
 * lifecycle overrides forward resume, pause and destroy to the map view and stop locating at the
 * end.
 */
package com.evmeren.magicer.activity.house;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.evmeren.magicer.R;
import com.evmeren.magicer.base.BaseActivity;
import com.evmeren.magicer.util.LocationHelper;
import com.evmeren.magicer.util.PrefStore;
import com.evmeren.magicer.util.ToastUtil;
import com.lidroid.xutils.util.LogUtils;

public abstract class BaiduMapActivity extends BaseActivity {
    /**
     * Set by initMap and null until then, so every map call in this class needs initMap to have
     * run first.
     */
    protected BaiduMap map;
    protected MapView mapView = null;
    protected boolean mapInitialized = false;
    /**
     * Created in initMap. initMapHelper only starts locating once it exists, and onDestroy stops
     * it.
     */
    protected LocationHelper mapHelper;
    /**
     * Built in initMap from this activity; every popup method inflates its layout with it.
     */
    private LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Must run before any marker, popup or locating method. It hides the zoom buttons, uses the
     * normal map type and turns on the my-location layer.
     */
    protected void initMap(MapView mapView) {

        this.mapView = mapView;
        map = this.mapView.getMap();
        this.mapView.showZoomControls(false);
        inflater = LayoutInflater.from(this);
        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        map.setMyLocationEnabled(true);
        mapHelper = new LocationHelper();
        map.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Bundle.getInt yields 0 for a missing key, so a marker whose bundle lacks "isMy"
                // gets the my-location popup. Value 2, used for search results in
                // HouseAroundActivity, falls to the last branch.
                int isMy = marker.getExtraInfo().getInt("isMy");
                if (isMy == 0) {
                    showMyLocationWindow(marker,new InfoWindow.OnInfoWindowClickListener() {
                        @Override
                        public void onInfoWindowClick() {
                            // Clicking either plain popup only hides it.
                            map.hideInfoWindow();
                        }
                    });
                } else if (isMy == 1) {
                    showHouseInfoWindow(marker);
                }else {
                    showLocationWindow(marker.getPosition(),marker.getTitle(),new InfoWindow.OnInfoWindowClickListener(){
                        @Override
                        public void onInfoWindowClick() {
                            map.hideInfoWindow();
                        }
                    });
                }
                return true;
            }
        });


    }

    /**
     * Adds the marker at once and also returns its options, so a caller can keep them;
     * HouseAroundActivity stores the house marker's. The bundle becomes the marker's extra info
     * and must hold "isMy" for the click handler in initMap.
     */
    protected OverlayOptions addMarker(LatLng point, int drawableResId, String title, Bundle bundle) {

        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(drawableResId);
        // 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions().position(point)
                .title(title).visible(true).icon(bitmap).extraInfo(bundle);
        // 在地图上添加Marker，并显示
        map.addOverlay(option);
        return option;
    }

    protected void addOverlay(OverlayOptions option) {
        map.addOverlay(option);
    }

    /**
     * Popup for isMy 1 markers: the marker title is the house name and the bundle's "address" is
     * the second line. Clicking the popup hands the marker to RouteToMarkerListener.
     */
    void showHouseInfoWindow(Marker marker) {
        View mView = inflater.inflate(R.layout.layout_map_info_window, null);

        TextView houseName = (TextView) mView
                .findViewById(R.id.tv_house_name);
        TextView houseAddress = (TextView) mView
                .findViewById(R.id.tv_house_address);

        houseName.setText(marker.getTitle());
        houseAddress.setText(marker.getExtraInfo()
                .getString("address"));
        // Inflated with no parent, the view has no layout params, so wrap-content ones are set
        // before fromView renders it to a bitmap.
        mView.setLayoutParams(new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        // The -25 passed through ToastUtil.dpToPx is the window's vertical offset from the
        // marker position. The same offset is used by every popup here.
        BitmapDescriptor mInfoDescription = BitmapDescriptorFactory
                .fromView(mView);
        // 获得Marker的坐标
        LatLng position = marker.getPosition();
        // 创建一个显示在地图上的window
        InfoWindow window = new InfoWindow(mInfoDescription,
                position, ToastUtil.dpToPx(this, -25),
                new RouteToMarkerListener(this, marker));
        // 显示window
        map.showInfoWindow(window);
    }

    /**
     * 显示房源信息
     */
    public void showHouseWindow(LatLng latLng, String name, String address) {
        // Same house popup as showHouseInfoWindow, but built from a bare point and strings with no
        // marker needed. A click passes that point to RouteToPointListener.
        View mView = inflater.inflate(R.layout.layout_map_info_window, null);

        TextView houseName = (TextView) mView
                .findViewById(R.id.tv_house_name);
        TextView houseAddress = (TextView) mView
                .findViewById(R.id.tv_house_address);

        houseName.setText(name);
        houseAddress.setText(address);
        mView.setLayoutParams(new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        BitmapDescriptor mInfoDescription = BitmapDescriptorFactory
                .fromView(mView);
        // 创建一个显示在地图上的window
        InfoWindow window = new InfoWindow(mInfoDescription,
                latLng, ToastUtil.dpToPx(this, -25),
                new RouteToPointListener(this, latLng));
        // 显示window
        map.showInfoWindow(window);
    }

    /**
     * Popup for the user's own marker. The caller supplies the click listener; the marker handler
     * passes one that only hides the window.
     */
    void showMyLocationWindow(Marker marker, InfoWindow.OnInfoWindowClickListener onClickListener) {
        View mView = inflater.inflate(R.layout.layout_my_location_window,null);

        TextView address = (TextView) mView.findViewById(R.id.tv_my_location);
        // For isMy 0 the text is the prefix 当前位置: plus the stored address, so an address "X" shows
        // 当前位置:X. Other markers show their title.
        if (marker.getExtraInfo().getInt("isMy") == 0) {
            address.setText("当前位置:"+marker.getExtraInfo().getString("address"));
        }else {
            address.setText(marker.getTitle());
        }
        mView.setLayoutParams(new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        BitmapDescriptor mInfoDescription = BitmapDescriptorFactory.fromView(mView);
        // 获得Marker的坐标
        LatLng position = marker.getPosition();
        // 创建一个显示在地图上的window
        InfoWindow window = new InfoWindow(mInfoDescription,position, ToastUtil.dpToPx(this, -25),onClickListener);
        // 显示window
        map.showInfoWindow(window);
    }

    /**
     * Shows any text at any point in the my-location layout and returns the inflated view, so the
     * caller can still reach its children after the window is shown.
     */
    public View showLocationWindow(LatLng point,String pointStr,InfoWindow.OnInfoWindowClickListener  onClickListener){
        View mView = inflater.inflate(R.layout.layout_my_location_window,null);
        TextView address = (TextView) mView.findViewById(R.id.tv_my_location);
        address.setText(pointStr);
        mView.setLayoutParams(new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        BitmapDescriptor mInfoDescription = BitmapDescriptorFactory.fromView(mView);
        // 创建一个显示在地图上的window
        InfoWindow window = new InfoWindow(mInfoDescription,point, ToastUtil.dpToPx(this, -25),onClickListener);
        // 显示window
        map.showInfoWindow(window);

        return  mView;
    }

    /**
     * Places the user's marker from values saved in PrefStore.COMMON, not from a live fix. With
     * nothing saved it lands at latitude 0, longitude 0 with the address 我的位置. The marker is not
     * kept, so after map.clear callers must add it again.
     */
    protected void showMyLocation() {
        Bundle bundle = new Bundle();
        bundle.putInt("isMy", 0);
        bundle.putString("address", PrefStore.COMMON.getString("address", "我的位置"));

        addMarker(new LatLng(PrefStore.COMMON.getFloat("latitude", 0), PrefStore.COMMON.getFloat("longitude", 0)),
                R.drawable.my_location, "您的位置", bundle);
    }

    /**
     * Does nothing if called before initMap, because mapHelper is only created there. Results go
     * to a LocationReceiver that holds this activity.
     */
    protected void initMapHelper() {
        if (mapHelper != null) {
            mapHelper.startLocating(new LocationReceiver(this));
        }
    }

    /**
     * Hands the start and end points to the Baidu Map app for navigation, with fixed labels for
     * both ends. If the app cannot navigate, the exception is only logged and the user sees no
     * message.
     */
    public void startNavigation(LatLng startLatLng, LatLng endLatLng) {
        NaviParaOption para = new NaviParaOption();
        para.startPoint(startLatLng);
        para.startName("从这里开始");
        para.endPoint(endLatLng);
        para.endName("到这里结束");
        try {

            BaiduMapNavigation.openBaiduMapNavi(para, this);

        } catch (BaiduMapAppNotSupportNaviException e) {
            LogUtils.v("导航错误");
        }


    }

    /**
     * Clears the overlays and destroys the map view after super runs. Nulling mapView makes the
     * null checks in onResume and onPause skip the destroyed view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (map != null) {
            map.clear();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        mapView = null;
        if (mapHelper != null) {
            mapHelper.stopLocating();
        }
    }

    /**
     * Forwards resume to the MapView only once initMap has set it; onPause does the same for
     * pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null)
            mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null)
            mapView.onPause();
    }
}
