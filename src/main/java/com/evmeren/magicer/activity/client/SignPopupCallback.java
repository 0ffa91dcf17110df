package com.evmeren.magicer.activity.client;

import android.widget.PopupWindow;

import com.evmeren.magicer.adapter.OperationAdapter;
import com.evmeren.magicer.util.OperationPopWindow;
import com.evmeren.magicer.view.MyGridView;

class SignPopupCallback implements OperationPopWindow.GridSetupListener {
    final ClientActionHelper signOwner;
    SignPopupCallback(ClientActionHelper clientOperationMenu) {
        this.signOwner = clientOperationMenu;
    }

    /**
     * signedLabels must list the status load first and the flow detail second to match
     * SignItemClickListener's two positions.
     */
    @Override
    public void onGridReady(MyGridView gridView, PopupWindow popupWindow) {
        gridView.setAdapter(new OperationAdapter(signOwner.activity, signOwner.signedIcons, signOwner.signedLabels));
        gridView.setOnItemClickListener(new SignItemClickListener(this, popupWindow));	}
}
