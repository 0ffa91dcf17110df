/*
 * Fills the operation popup's grid for a subscribed customer once OperationPopWindow reports it
 * ready: the owner helper's activity, icon array and label array go into an OperationAdapter, and
 * grid clicks go to SubscribeItemClickListener, which gets this callback and the popup window.
 */
package com.evmeren.magicer.activity.client;

import android.widget.PopupWindow;

import com.evmeren.magicer.adapter.OperationAdapter;
import com.evmeren.magicer.util.OperationPopWindow;
import com.evmeren.magicer.view.MyGridView;

class SubscribePopupCallback implements OperationPopWindow.GridSetupListener {
    final ClientActionHelper owner;

    SubscribePopupCallback(ClientActionHelper clientOperationMenu) {
        this.owner = clientOperationMenu;
    }

    /**
     * The order of subscribedIcons and subscribedLabels decides which action
     * SubscribeItemClickListener runs for each position.
     */
    @Override
    public void onGridReady(MyGridView gridView, PopupWindow popupWindow) {
        gridView.setAdapter(new OperationAdapter(owner.activity, owner.subscribedIcons, owner.subscribedLabels));
        gridView.setOnItemClickListener(new SubscribeItemClickListener(this, popupWindow));
    }
}
