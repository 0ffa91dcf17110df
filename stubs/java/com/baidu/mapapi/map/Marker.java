package com.baidu.mapapi.map;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's marker: what MarkerOptions gave it, and the child view of the
 * MapView that shows it (getView, for tests).
 */
public class Marker {

    private final LatLng position;
    private final String title;
    private final Bundle extraInfo;
    private final View view;

    Marker(MarkerOptions options, View view) {
        this.position = options.position;
        this.title = options.title;
        this.extraInfo = options.extraInfo;
        this.view = view;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public View getView() {
        return view;
    }
}
