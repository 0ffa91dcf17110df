/*
 * Fills the unsubscribed-client action grid when OperationPopWindow reports it ready, and wires
 * each tap to UnSubscribeItemClickListener.
 */
package com.evmeren.magicer.activity.client;

import android.widget.PopupWindow;

import com.evmeren.magicer.adapter.OperationAdapter;
import com.evmeren.magicer.util.OperationPopWindow;
import com.evmeren.magicer.view.MyGridView;

class UnSubscribePopupCallback implements OperationPopWindow.GridSetupListener {
    final ClientActionHelper unSubscribeOwner;

    UnSubscribePopupCallback(ClientActionHelper clientOperationMenu) {
        this.unSubscribeOwner = clientOperationMenu;
    }

    /**
     * UnSubscribeItemClickListener reads positions in the order of unsubscribedIcons and
     * unsubscribedLabels, so reordering these arrays changes which action runs.
     */
    @Override
    public void onGridReady(MyGridView gridView, PopupWindow popupWindow) {
        // The adapter and the click listener both use the activity and arrays held by
        // ClientActionHelper, and the listener keeps this callback so it can reach that helper
        // later.
        gridView.setAdapter(new OperationAdapter(unSubscribeOwner.activity, unSubscribeOwner.unsubscribedIcons, unSubscribeOwner.unsubscribedLabels));
        gridView.setOnItemClickListener(new UnSubscribeItemClickListener(this, popupWindow));
    }
}
