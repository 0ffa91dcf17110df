/*
 * Fills the row card operations grid for the helper's client menu.
 */
package com.evmeren.magicer.activity.client;

import android.widget.PopupWindow;

import com.evmeren.magicer.adapter.OperationAdapter;
import com.evmeren.magicer.util.OperationPopWindow;
import com.evmeren.magicer.view.MyGridView;

/**
 * Fills the popup grid with the rowCardIcons/rowCardLabels set. Clicks go to
 * RowCardItemClickListener.
 */
class RowCardOperationListener implements OperationPopWindow.GridSetupListener {
    final ClientActionHelper host;

    RowCardOperationListener(ClientActionHelper host) {
        this.host = host;
    }

    @Override
    public void onGridReady(MyGridView gridView, PopupWindow popupWindow) {
        // Builds a new adapter and click handler for each popup, so taps close the window passed
        // in here.
        gridView.setAdapter(new OperationAdapter(host.activity,
                host.rowCardIcons, host.rowCardLabels));
        gridView.setOnItemClickListener(new RowCardItemClickListener(this, popupWindow));
    }
}
