package com.evmeren.magicer.activity.client;

import android.widget.PopupWindow;

import com.evmeren.magicer.adapter.OperationAdapter;
import com.evmeren.magicer.util.OperationPopWindow;
import com.evmeren.magicer.view.MyGridView;

/**
 * Fills the popup grid with the icons2/labels2 set. Clicks go to FlowItemClickListener, which
 * closes the popup.
 */
class FlowOperationListener implements OperationPopWindow.GridSetupListener {
    final ClientActionHelper host;

    FlowOperationListener(ClientActionHelper host) {
        this.host = host;
    }

    @Override
    public void onGridReady(MyGridView gridView, PopupWindow popupWindow) {
        gridView.setAdapter(new OperationAdapter(host.activity,
                host.icons2, host.labels2));
        gridView.setOnItemClickListener(new FlowItemClickListener(this, popupWindow));
    }
}
