package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's base-map POI handed to OnMapClickListener.onMapPoiClick. The
 * stand-in map draws no POIs of its own, so none is ever made.
 */
public class MapPoi {
}
