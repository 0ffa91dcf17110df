package com.evmeren.magicer.activity.client;

import android.widget.PopupWindow;

import com.evmeren.magicer.adapter.OperationAdapter;
import com.evmeren.magicer.util.OperationPopWindow;
import com.evmeren.magicer.view.MyGridView;

/**
 * Status 11 menu with the single item from protectionExpiredLabels and protectionExpiredIcons. The
 * window is passed on so a click can dismiss it.
 */
class DetailMenuCallback implements OperationPopWindow.GridSetupListener {
    final ClientActionHelper owner;

    DetailMenuCallback(ClientActionHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onGridReady(MyGridView grid, PopupWindow window) {
        grid.setAdapter(new OperationAdapter(owner.activity, owner.protectionExpiredIcons, owner.protectionExpiredLabels));
        grid.setOnItemClickListener(new DetailMenuItemClickListener(this, window));
    }

}
