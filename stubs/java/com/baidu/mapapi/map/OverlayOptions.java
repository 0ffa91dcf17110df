package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's overlay options; MarkerOptions is the only kind here.
 */
public abstract class OverlayOptions {
}
