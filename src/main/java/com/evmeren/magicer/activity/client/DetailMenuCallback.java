package com.evmeren.magicer.activity.client;

import android.widget.PopupWindow;

import com.evmeren.magicer.adapter.OperationAdapter;
import com.evmeren.magicer.util.OperationPopWindow;
import com.evmeren.magicer.view.MyGridView;

/**
 * Status 11 menu with the single item from labels11 and icons11. The window is passed on so a
 * click can dismiss it.
 */
class DetailMenuCallback implements OperationPopWindow.GridSetupListener {
    final ClientActionHelper owner;

    DetailMenuCallback(ClientActionHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onGridReady(MyGridView grid, PopupWindow window) {
        grid.setAdapter(new OperationAdapter(owner.activity, owner.icons11, owner.labels11));
        grid.setOnItemClickListener(new DetailMenuItemClickListener(this, window));
    }

}
