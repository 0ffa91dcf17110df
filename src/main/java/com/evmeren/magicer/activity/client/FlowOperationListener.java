package com.evmeren.magicer.activity.client;

import android.widget.PopupWindow;

import com.evmeren.magicer.adapter.OperationAdapter;
import com.evmeren.magicer.util.OperationPopWindow;
import com.evmeren.magicer.view.MyGridView;

/**
 * Fills the popup grid with the unguidedIcons/unguidedLabels set. Clicks go to
 * FlowItemClickListener, which closes the popup.
 */
class FlowOperationListener implements OperationPopWindow.GridSetupListener {
    final ClientActionHelper host;

    FlowOperationListener(ClientActionHelper host) {
        this.host = host;
    }

    @Override
    public void onGridReady(MyGridView gridView, PopupWindow popupWindow) {
        gridView.setAdapter(new OperationAdapter(host.activity,
                host.unguidedIcons, host.unguidedLabels));
        gridView.setOnItemClickListener(new FlowItemClickListener(this, popupWindow));
    }
}
