package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's POI detail result. The stand-in PoiSearch makes no detail
 * searches, so none is ever delivered.
 */
public class PoiDetailResult extends SearchResult {
}
