package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's map controller. Nothing is rendered: each marker and the one
 * open info window are child views of the MapView, placed by the current map status, and taps on
 * them reach the listeners set here. getMarkers, getInfoWindow and getMapStatus are for tests.
 */
public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<Marker>();
    private InfoWindow infoWindow;
    private MapStatus mapStatus = new MapStatus(new LatLng(39.915, 116.404), 12, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;
    OnMapClickListener mapClickListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    /**
     * Adds the marker's view; without an icon it is a plain coloured square.
     */
    public Marker addOverlay(OverlayOptions options) {
        MarkerOptions markerOptions = (MarkerOptions) options;
        BitmapDescriptor icon = markerOptions.icon != null ? markerOptions.icon
                : BitmapDescriptorFactory.fromResource(0);
        View view = icon.createView(mapView.getContext());
        final Marker marker = new Marker(markerOptions, view);
        view.setVisibility(markerOptions.visible ? View.VISIBLE : View.GONE);
        view.setOnClickListener(v -> {
            if (markerClickListener != null) {
                markerClickListener.onMarkerClick(marker);
            }
        });
        markers.add(marker);
        mapView.addOverlayView(view, markerOptions.position, 0);
        return marker;
    }

    /**
     * Shows the window in place of any open one.
     */
    public void showInfoWindow(final InfoWindow window) {
        hideInfoWindow();
        window.view = window.bitmapDescriptor.createView(mapView.getContext());
        window.view.setOnClickListener(v -> {
            if (window.listener != null) {
                window.listener.onInfoWindowClick();
            }
        });
        infoWindow = window;
        mapView.addOverlayView(window.view, window.position, window.yOffset);
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow.view);
            infoWindow = null;
        }
    }

    /**
     * Fields the update leaves unset keep their current values.
     */
    public void setMapStatus(MapStatusUpdate update) {
        MapStatus status = update.status;
        mapStatus = new MapStatus(status.target != null ? status.target : mapStatus.target,
                Float.isNaN(status.zoom) ? mapStatus.zoom : status.zoom,
                Float.isNaN(status.rotate) ? mapStatus.rotate : status.rotate);
        mapView.requestLayout();
    }

    /**
     * Removes every marker and the info window.
     */
    public void clear() {
        hideInfoWindow();
        for (Marker marker : markers) {
            mapView.removeView(marker.getView());
        }
        markers.clear();
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public List<Marker> getMarkers() {
        return new ArrayList<Marker>(markers);
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }
}
