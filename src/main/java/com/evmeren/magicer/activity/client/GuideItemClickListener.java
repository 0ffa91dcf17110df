/*
 * Handles taps in the guided operations popup, turning each grid position into a status load or a
 * flow detail load on the helper.
 */
package com.evmeren.magicer.activity.client;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class GuideItemClickListener implements AdapterView.OnItemClickListener {
    final GuideOperationListener parent;
    private final PopupWindow window;

    GuideItemClickListener(GuideOperationListener parent, PopupWindow window) {
        this.parent = parent;
        this.window = window;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        window.dismiss();
        // Stays empty when the client has no agencies; otherwise it is the first agency's guide
        // time.
        String guideTime = "";
        if (this.parent.host.client.getAgencys().size() != 0) {
            guideTime = this.parent.host.client.getAgencys().get(0)
                    .getGuideTime();
        }
        // Positions follow the order of guidedLabels: 0 loads status 0, 1 loads status 1, both
        // with the guide time, 2 loads status 6 with no time, 3 loads the flow detail, and any
        // other position only closes the popup.
        if (position == 0) {
            this.parent.host.loadDataByStatus(0, guideTime);
        } else if (position == 1) {
            this.parent.host.loadDataByStatus(1, guideTime);
        } else if (position == 2) {
            this.parent.host.loadDataByStatus(6, "");
        } else if (position == 3) {
            this.parent.host.loadFlowDetail();
        }
    }
}
