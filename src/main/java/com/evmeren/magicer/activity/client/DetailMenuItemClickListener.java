/*
 * Item click handler for the detail menu popup: it closes the popup and asks the owning helper to
 * load the flow detail.
 */
package com.evmeren.magicer.activity.client;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class DetailMenuItemClickListener implements AdapterView.OnItemClickListener {
    final DetailMenuCallback host;
    private final PopupWindow window;

    DetailMenuItemClickListener(DetailMenuCallback host, PopupWindow window) {
        this.host = host;
        this.window = window;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // The position is not checked, so every item leads to the same action.
        window.dismiss();
        host.owner.loadFlowDetail();
    }
}
