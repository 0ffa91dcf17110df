/*
 * Shows a house's sales location on a Baidu map and lets the user search nearby places by
 * category. onCreate sets the layout and injects views, then initViews runs a fixed order: initMap
 * on the injected view, read the house coordinates into center, add the house marker and zoom to
 * it, start locating, add the user's marker, and install the map click listener. Each checked
 * category button clears the map, redraws the house and user markers and starts a nearby search
 * around center. onGetPoiResult adds one marker per result and releases the flag that blocks
 * overlapping searches.
 */
package com.evmeren.magicer.activity.house;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.evmeren.magicer.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnCompoundButtonCheckedChange;

import java.util.List;

public class HouseAroundActivity extends BaiduMapActivity implements OnGetPoiSearchResultListener {

    private PoiSearch poiSearch;

    /**
     * Options of the latest house marker, replaced on every redraw.
     */
    private OverlayOptions houseOverlay;
    @ViewInject(R.id.mp_bd)
    private MapView aroundMapView;

    private String houseName;
    private String saleLocation;
    private double saleLatitude;
    private double saleLongitude;

    /**
     * House position read from the intent; every search and every zoom is centred here.
     */
    private LatLng center;
    /**
     * True from the start of a search until onGetPoiResult runs; checks arriving in between are
     * ignored.
     */
    private boolean searching;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitledContent(R.layout.activity_house_around, "楼盘坐标");
        // Injection needs the layout set just above, and it must come before initViews, which uses
        // aroundMapView.
        ViewUtils.inject(this);
        initViews();
    }

    private void initViews() {
        // initMap comes first because every later step uses map, and readIntentData must come
        // before showHouseMarker, which needs center.
        initMap(aroundMapView);
        readIntentData();
        showHouseMarker();
        initMapHelper();
        showMyLocation();
        map.setOnMapClickListener(new HouseAroundMapClickListener(this));
    }

    private void readIntentData() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            this.saleLatitude = bundle.getDouble("saleLatitude", 0);
            this.saleLongitude = bundle.getDouble("saleLongitude", 0);
            this.houseName = bundle.getString("name");
            this.saleLocation = bundle.getString("saleLocation");
        }
        // Built even when there are no extras, in which case both coordinates stay 0 and the map
        // opens at 0,0.
        center = new LatLng(saleLatitude, saleLongitude);

    }

    private void showHouseMarker() {

        Bundle bundle = new Bundle();
        // isMy 1 makes the base click handler show the house popup with this address.
        bundle.putInt("isMy", 1);
        bundle.putString("address",
                saleLocation);
        houseOverlay = addMarker(center, R.drawable.house_location,
                houseName, bundle);

        MapStatusUpdate status = MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder()
                        .target(center).zoom(15).build());
        map.setMapStatus(status);

    }

    @OnCompoundButtonCheckedChange({R.id.rb_bus,
            R.id.rb_subway, R.id.rb_hospital,
            R.id.rb_school, R.id.rb_bank,
            R.id.rb_shopping})
    public void onPoiTypeChecked(CompoundButton buttonView, boolean isChecked) {

        // Unchecking a button also calls this and is ignored.
        if (isChecked && !searching) {
            searching = true;
            // The search object is created once, on first use, and reports back to this activity.
            if (poiSearch == null) {
                poiSearch = PoiSearch.newInstance();
                poiSearch.setOnGetPoiSearchResultListener(this);
            }

            // Removes the old results first. Clearing also removes the house and user markers,
            // which refreshOverlays draws again.
            refreshOverlays();
            PoiNearbySearchOption option = new PoiNearbySearchOption();


            option.location(center);
            // Searches within radius 5000 of the house, with the keyword taken from the checked
            // button.
            option.radius(5000);

            switch (buttonView.getId()) {

                case R.id.rb_bus:
                    option.keyword("公交");
                    break;

                case R.id.rb_subway:
                    option.keyword("地铁");
                    break;

                case R.id.rb_hospital:
                    option.keyword("医院");
                    break;

                case R.id.rb_shopping:
                    option.keyword("购物");
                    break;

                case R.id.rb_school:
                    option.keyword("学校");
                    break;

                case R.id.rb_bank:
                    option.keyword("银行");
                    break;

                default:
                    // Any other button id searches with an empty keyword.
                    option.keyword("");
                    break;

            }

            poiSearch.searchNearby(option);


        }

    }

    private void refreshOverlays() {
        map.clear();
        this.showHouseMarker();

        this.showMyLocation();
    }



    @Override
    public void onGetPoiResult(PoiResult result) {
        // Only on success is the map re-centred on the house at zoom 15 and the results drawn. In
        // both cases searching is reset so the next check can search.
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {

            MapStatusUpdate status = MapStatusUpdateFactory
                    .newMapStatus(new MapStatus.Builder()
                            .target(center).zoom(15).build());
            map.setMapStatus(status);

            addPoiMarkers(result.getAllPoi());


        } else {
            showToast("检索失败");
        }
        searching = false;
    }

    private void addPoiMarkers(List<PoiInfo> allPoi) {
        // An empty list shows a toast and adds no markers.
        if (allPoi.size() == 0) showToast("无结果");
        for (int i = 0; i < allPoi.size(); i++) {
            PoiInfo info = allPoi.get(i);
            Bundle bundle = new Bundle();
            // isMy 2 sends clicks on these markers to the base class's plain location popup, which
            // shows the place name.
            bundle.putInt("isMy", 2);

            bundle.putString("address", info.address);

            addMarker(info.location, R.drawable.poi_show, info.name, bundle);
        }
    }



	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {

	}

    @Override
    public void onDestroy() {
        // The search made by the first pick is released with the screen.
        if (poiSearch != null) {
            // Runs before super.onDestroy clears the map and stops locating.
            poiSearch.destroy();
        }
        super.onDestroy();
    }



}
