/*
 * Handles taps in the row card operations popup, turning each grid position into a status load or
 * a flow detail load on the helper.
 */
package com.evmeren.magicer.activity.client;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class RowCardItemClickListener implements AdapterView.OnItemClickListener {
    final RowCardOperationListener parent;
    private final PopupWindow window;

    RowCardItemClickListener(RowCardOperationListener parent, PopupWindow window) {
        this.parent = parent;
        this.window = window;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        window.dismiss();
        // Taken from the client itself, unlike the guide menu, which reads its time from the first
        // agency.
        String rowCardTime = this.parent.host.client.getRowCardTime();
        // Positions follow the order of rowCardLabels: 0 loads status 1, 1 loads status 0, 2 loads
        // status 3, all with the row card time, 3 loads the flow detail, and any other position
        // only closes the popup.
        if (position == 0) {
            this.parent.host.loadDataByStatus(1, rowCardTime);
        } else if (position == 1) {
            this.parent.host.loadDataByStatus(0, rowCardTime);
        } else if (position == 2) {
            this.parent.host.loadDataByStatus(3, rowCardTime);
        } else if (position == 3) {
            this.parent.host.loadFlowDetail();
        }
    }
}
