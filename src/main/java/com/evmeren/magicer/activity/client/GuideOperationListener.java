/*
 * Fills the guided operations grid for the helper's client menu.
 */
package com.evmeren.magicer.activity.client;

import android.widget.PopupWindow;

import com.evmeren.magicer.adapter.OperationAdapter;
import com.evmeren.magicer.util.OperationPopWindow;
import com.evmeren.magicer.view.MyGridView;

/**
 * Fills the popup grid with the guidedIcons/guidedLabels set. Clicks go to GuideItemClickListener.
 */
class GuideOperationListener implements OperationPopWindow.GridSetupListener {
    final ClientActionHelper host;

    GuideOperationListener(ClientActionHelper host) {
        this.host = host;
    }

    @Override
    public void onGridReady(MyGridView gridView, PopupWindow popupWindow) {
        // A new adapter and click handler are made for each popup, and the popup passed in is what
        // the click handler closes.
        gridView.setAdapter(new OperationAdapter(host.activity,
                host.guidedIcons, host.guidedLabels));
        gridView.setOnItemClickListener(new GuideItemClickListener(this, popupWindow));
    }
}
