package com.evmeren.magicer.activity.client;

import android.widget.PopupWindow;

import com.evmeren.magicer.adapter.OperationAdapter;
import com.evmeren.magicer.util.OperationPopWindow;
import com.evmeren.magicer.view.MyGridView;

/**
 * Status 12 menu with the single item from reportExpiredLabels and reportExpiredIcons. The window
 * is passed on so a click can dismiss it.
 */
class DelayMenuCallback implements OperationPopWindow.GridSetupListener {
    final ClientActionHelper owner;

    DelayMenuCallback(ClientActionHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onGridReady(MyGridView grid, PopupWindow window) {
        grid.setAdapter(new OperationAdapter(owner.activity, owner.reportExpiredIcons, owner.reportExpiredLabels));
        grid.setOnItemClickListener(new DelayMenuItemClickListener(this, window));
    }

}
