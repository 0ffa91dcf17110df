/*
 * Handles taps on the signed-client popup grid. It dismisses the popup and runs the chosen
 * ClientActionHelper action with the client's sign time.
 */
package com.evmeren.magicer.activity.client;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class SignItemClickListener implements AdapterView.OnItemClickListener {
    final SignPopupCallback signHost;
    private final PopupWindow popupWindow;

    SignItemClickListener(SignPopupCallback signHost,
                          PopupWindow popupWindow) {
        this.signHost = signHost;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        popupWindow.dismiss();
        String time = signHost.signOwner.client.getSignTime();
        // Position 0 loads data with status 5 and position 1 opens the flow detail; any other
        // position only closes the popup.
        if (position == 0) {
            signHost.signOwner.loadDataByStatus(5, time);
        } else if (position == 1) {
            signHost.signOwner.loadFlowDetail();
        }

    }
}
