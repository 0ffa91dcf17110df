package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu search SDK's POI search. A nearby search looks through the resource
 * baidu_pois.csv (lines "keyword,name,address,latitude,longitude") for places whose keyword is the
 * search keyword, or whose name contains it, within the radius of the centre, nearest first. The
 * result reaches the listener on the main looper: NO_ERROR with the places, or RESULT_NOT_FOUND.
 */
public class PoiSearch {

    private static List<String[]> rows;
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Releases the search: a result not yet delivered no longer reaches the listener.
     */
    public void destroy() {
        listener = null;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        final List<PoiInfo> found = new ArrayList<PoiInfo>();
        for (String[] row : rows()) {
            LatLng location = new LatLng(Double.parseDouble(row[3]), Double.parseDouble(row[4]));
            if ((row[0].equals(option.keyword) || row[1].contains(option.keyword))
                    && distance(option.location, location) <= option.radius) {
                PoiInfo info = new PoiInfo();
                info.name = row[1];
                info.address = row[2];
                info.location = location;
                found.add(info);
            }
        }
        found.sort((a, b) -> Double.compare(distance(option.location, a.location),
                distance(option.location, b.location)));
        final PoiResult result = new PoiResult(found.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND
                : SearchResult.ERRORNO.NO_ERROR, found);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    /**
     * Great-circle distance in metres.
     */
    static double distance(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static synchronized List<String[]> rows() {
        if (rows == null) {
            rows = new ArrayList<String[]>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    PoiSearch.class.getClassLoader().getResourceAsStream("baidu_pois.csv"),
                    StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    String[] row = line.split(",");
                    if (row.length == 5) {
                        rows.add(row);
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("baidu_pois.csv unreadable", e);
            }
        }
        return rows;
    }
}
