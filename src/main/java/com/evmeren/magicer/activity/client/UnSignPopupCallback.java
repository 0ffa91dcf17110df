package com.evmeren.magicer.activity.client;

import android.widget.PopupWindow;

import com.evmeren.magicer.adapter.OperationAdapter;
import com.evmeren.magicer.util.OperationPopWindow;
import com.evmeren.magicer.view.MyGridView;

class UnSignPopupCallback implements OperationPopWindow.GridSetupListener {
    final ClientActionHelper unSignOwner;

    UnSignPopupCallback(ClientActionHelper clientOperationMenu) {
        this.unSignOwner = clientOperationMenu;
    }

    /**
     * UnSignItemClickListener's position checks assume the order of unsignedIcons and
     * unsignedLabels, so the arrays and the listener must change together.
     */
    @Override
    public void onGridReady(MyGridView gridView, PopupWindow popupWindow) {
        gridView.setAdapter(new OperationAdapter(unSignOwner.activity, unSignOwner.unsignedIcons, unSignOwner.unsignedLabels));
        gridView.setOnItemClickListener(new UnSignItemClickListener(this, popupWindow));
    }
}
