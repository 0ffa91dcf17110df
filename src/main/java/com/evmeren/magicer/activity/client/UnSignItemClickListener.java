/*
 * Handles taps on the grid filled by UnSignPopupCallback. It closes the popup, reads the client's
 * unSign time and runs the matching ClientActionHelper action.
 */
package com.evmeren.magicer.activity.client;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class UnSignItemClickListener implements AdapterView.OnItemClickListener {
    final UnSignPopupCallback unSignHost;
    private final PopupWindow popupWindow;

    UnSignItemClickListener(UnSignPopupCallback unSignHost,
                            PopupWindow popupWindow) {
        this.unSignHost = unSignHost;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        popupWindow.dismiss();
        String time = unSignHost.unSignOwner.client.getUnSignTime();
        // Position 0 loads status 3, position 1 loads status 1 and position 2 opens the flow
        // detail, all with the unSign time. Any other position only closes the popup.
        if (position == 0) {
            unSignHost.unSignOwner.loadDataByStatus(3, time);
        } else if (position == 1) {
            unSignHost.unSignOwner.loadDataByStatus(1, time);
        } else if (position == 2) {
            unSignHost.unSignOwner.loadFlowDetail();
        }
    }

}
