/*
 * Opens the detail screen for one listing when the content area of its slide-menu row is tapped,
 * passing the listing's name and id through the adapter.
 */
package com.evmeren.magicer.adapter;

import com.evmeren.magicer.estate.Estate;
import com.evmeren.magicer.view.slidemenu.SlideMenu;

class HouseContentTapListener implements SlideMenu.ContentTapListener {
    private final HouseListAdapter mAdapter;
    final Estate item;
    HouseContentTapListener(HouseListAdapter adapter, Estate item) {
        mAdapter = adapter;
        this.item = item;
    }
    public void onContentTap(SlideMenu slideMenu) {
        mAdapter.openHouseDetail(item.getName(), item.getId());
    }
}
