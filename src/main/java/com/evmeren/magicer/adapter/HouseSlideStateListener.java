/*
 * Records in the adapter's selection list whether the row at a fixed position is closed or opened
 * to the right, so bindView can restore that state. Other states and slide progress are ignored.
 */
package com.evmeren.magicer.adapter;

import com.evmeren.magicer.view.slidemenu.SlideMenu;

class HouseSlideStateListener implements SlideMenu.SlideStateListener {
    private final int position;
    final HouseListAdapter adapter;
    HouseSlideStateListener(HouseListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    public void onStateChanged(int state) {
        switch(state){
        case SlideMenu.STATE_CLOSE:
            adapter.selections.set(position, false);
            break;
        case SlideMenu.STATE_OPEN_RIGHT:
            adapter.selections.set(position, true);
            break;
        default: break;
        }
    }
    public void onSlide(float openRatio) {}
}
