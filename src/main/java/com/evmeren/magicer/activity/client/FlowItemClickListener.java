/*
 * Handles taps in the flow operations popup opened by FlowOperationListener. The first item opens
 * a GuideDialog for the client's current flow, and any other item shows share info.
 */
package com.evmeren.magicer.activity.client;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class FlowItemClickListener implements AdapterView.OnItemClickListener {
    final FlowOperationListener parent;
    private final PopupWindow window;

    FlowItemClickListener(FlowOperationListener parent, PopupWindow window) {
        this.parent = parent;
        this.window = window;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // The popup closes before either action so it is not left on top of the dialog.
        window.dismiss();
        if (position == 0) {
            new GuideDialog(this.parent.host.activity, null,
                    this.parent.host.client.getOptFlowId(), this.parent.host.client, "").show();

        } else {
            // The size check guards get(0); share info gets true only when the first agency's
            // recomVisitInfo equals 1, and false when there are no agencies.
            if (this.parent.host.client.getAgencys().size() != 0
                    && this.parent.host.client.getAgencys().get(0).getRecomVisitInfo() == 1) {
                this.parent.host.showShareInfo(true);
            } else {
                this.parent.host.showShareInfo(false);
            }

        }
    }
}
