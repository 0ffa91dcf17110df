package com.evmeren.magicer.activity.client;

import android.widget.PopupWindow;

import com.evmeren.magicer.adapter.OperationAdapter;
import com.evmeren.magicer.util.OperationPopWindow;
import com.evmeren.magicer.view.MyGridView;

/**
 * Status 1 menu built from unconfirmedLabels and unconfirmedIcons. The window is passed to the
 * click listener so it can be dismissed on click.
 */
class ConfirmMenuCallback implements OperationPopWindow.GridSetupListener {
    final ClientActionHelper owner;

    ConfirmMenuCallback(ClientActionHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onGridReady(MyGridView grid, PopupWindow window) {
        grid.setAdapter(new OperationAdapter(owner.activity, owner.unconfirmedIcons, owner.unconfirmedLabels));
        grid.setOnItemClickListener(new ConfirmMenuItemClickListener(this, window));
    }

}
