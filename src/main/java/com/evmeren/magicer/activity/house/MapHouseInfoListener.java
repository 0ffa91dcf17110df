/*
 * Handles a click on an estate marker's info window by opening that estate's detail card, using
 * the list index stored under "pos" in the marker's extras. On any map screen other than
 * MyHouseMapModelActivity, the click does nothing.
 */
package com.evmeren.magicer.activity.house;

import android.os.Bundle;

import com.baidu.mapapi.map.InfoWindow;

class MapHouseInfoListener implements InfoWindow.OnInfoWindowClickListener {

    final MarkerClickListener owner;
    private final Bundle extras;

    MapHouseInfoListener(MarkerClickListener owner, Bundle extras) {
        this.owner = owner;
        this.extras = extras;
    }

    @Override
    public void onInfoWindowClick() {
        if (owner.activity instanceof MyHouseMapModelActivity) {
            ((MyHouseMapModelActivity) owner.activity).showHouse(extras.getInt("pos"));
        }
    }
}
